/*
 * Bottom sheet built in code with a title, a DecimalEditText for the amount and a confirm button.
 * Confirm parses the text as a double and passes it to the listener set with setListener; the
 * sheet stays open afterwards. The overridden setTitle also writes the title into the sheet's own
 * title view.
 */
package com.melbevia.zhyl.app.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.melbevia.zhyl.R;

/**
 * Bottom sheet to enter an amount in yuan.
 */
public class OfferBottomSheetDialog extends BottomSheetDialog {

    public interface onSelectListener {
        void select(double price);
    }

    private TextView mTvTitle;
    private onSelectListener mListener;

    public OfferBottomSheetDialog(@NonNull Context context) {
        super(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack));
        layout.addView(mTvTitle);
        final DecimalEditText etPrice = new DecimalEditText(context);
        etPrice.setHint("请输入金额(元)");
        layout.addView(etPrice);
        TextView tvOk = new TextView(context);
        tvOk.setText("确定");
        tvOk.setGravity(Gravity.CENTER);
        tvOk.setPadding(padding, padding, padding, padding);
        tvOk.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        tvOk.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        tvOk.setOnClickListener(v -> {
            String price = etPrice.getText().toString();
            // The decimal filter lets "" and "." through as partial input, and neither parses as a
            // number, so both are refused here. Other input the filter allows does parse: "12."
            // gives 12.0 and ".5" gives 0.5.
            if (price.isEmpty() || price.equals(".")) {
                ToastUtils.showShortToast("请输入金额");
            } else if (mListener != null) {
                mListener.select(Double.parseDouble(price));
            }
        });
        layout.addView(tvOk);
        setContentView(layout);
    }

    public void setListener(onSelectListener listener) {
        mListener = listener;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // mTvTitle stays null until the constructor body assigns it, so a call made before then
        // reaches only super.
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }
}
