/*
 * Builds a bottom sheet in code from a title, a multi-line text box and a submit button stacked
 * vertically. Submit trims the text and passes it to the listener set with setSubmitListener, or
 * shows a toast when the text is blank. show(title, text) fills the title and the box before
 * showing, while the plain show() keeps whatever they last held. The sheet does not dismiss itself
 * on submit.
 */
package com.melbevia.zhyl.app.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.melbevia.zhyl.R;

/**
 * Bottom sheet with a text box and a submit button, for comments and short edits.
 */
public class CommentBottomSheetDialog extends BottomSheetDialog {

    public interface OnSubmitListener {
        void submit(String text);
    }

    private final TextView mTvTitle;
    private final EditText mEtContent;
    private OnSubmitListener mSubmitListener;

    public CommentBottomSheetDialog(@NonNull Context context) {
        super(context);
        // 12dp converted to pixels and truncated; for example, density 2.0 gives 24px, which pads
        // the sheet and the button on every side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack));
        mTvTitle.setText("评论");
        layout.addView(mTvTitle);
        mEtContent = new EditText(context);
        mEtContent.setHint("说点什么吧...");
        mEtContent.setMinLines(3);
        mEtContent.setGravity(Gravity.TOP);
        layout.addView(mEtContent);
        TextView tvSubmit = new TextView(context);
        tvSubmit.setText("提交");
        tvSubmit.setGravity(Gravity.CENTER);
        tvSubmit.setPadding(padding, padding, padding, padding);
        tvSubmit.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        tvSubmit.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        tvSubmit.setOnClickListener(v -> {
            // Trimming means input of only spaces counts as empty and is refused, and the listener
            // receives the text without leading or trailing whitespace.
            String text = mEtContent.getText().toString().trim();
            if (text.isEmpty()) {
                ToastUtils.showShortToast("内容不能为空");
            } else if (mSubmitListener != null) {
                mSubmitListener.submit(text);
            }
        });
        layout.addView(tvSubmit);
        setContentView(layout);
    }

    public void setSubmitListener(OnSubmitListener listener) {
        mSubmitListener = listener;
    }

    /**
     * Shows the box titled title and filled with text, to edit it.
     */
    public void show(String title, String text) {
        mTvTitle.setText(title);
        mEtContent.setText(text);
        // Puts the cursor after the pre-filled text so that typing adds to its end.
        mEtContent.setSelection(mEtContent.length());
        show();
    }
}
