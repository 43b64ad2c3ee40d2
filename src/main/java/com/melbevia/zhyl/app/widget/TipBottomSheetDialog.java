/*
 * Bottom-sheet dialog with a gold label, an input field and a tip button. It builds its own
 * content view in onCreate and binds the views through ButterKnife.
 */
package com.melbevia.zhyl.app.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbevia.zhyl.R;

public class TipBottomSheetDialog extends BottomSheetDialog {


    private Context mContext;

    @BindView(R.id.tvGold)
    TextView mTvGold;

    @BindView(R.id.etGold)
    EditText mEtGold;

    public TipBottomSheetDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content is inflated and bound before super.onCreate runs, so mTvGold and mEtGold are
        // filled before the sheet is shown.
        View contentView = View.inflate(mContext, R.layout.dialog_tip, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.tvTip)
    public void tip() {
        String gold = mEtGold.getText().toString();
    }
}
