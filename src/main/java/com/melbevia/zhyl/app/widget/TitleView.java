/*
 * RelativeLayout title bar built in code: a back icon on the left, a centred single-line title,
 * and on the right either a text or a LabelImageView icon. setRightTv and setRightRes each show
 * one right view and hide the other. The back icon finishes the host only when the view's context
 * is an Activity. setRightCilckListener puts one listener on both right views, so whichever one is
 * visible handles the tap.
 */
package com.melbevia.zhyl.app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melbevia.zhyl.R;

/**
 * Title bar: a back button on the left that finishes the host activity, the title in the middle,
 * and an optional text or icon on the right.
 */
public class TitleView extends RelativeLayout {

    private final ImageView mIvLeft;
    private final TextView mTvTitle;
    private final TextView mTvRight;
    private final ImageView mIvRight;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(12);
        setMinimumHeight(dp(48));
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        mIvLeft = new ImageView(context);
        mIvLeft.setImageResource(R.drawable.ic_back);
        mIvLeft.setPadding(padding, padding, padding, padding);
        mIvLeft.setContentDescription("返回");
        mIvLeft.setOnClickListener(v -> {
            // A wrapping context, such as a themed one, is not an Activity, and then the tap does
            // nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        // Each child spans the full bar height, so icons and text centre vertically within it.
        addView(mIvLeft, rule(LayoutParams.MATCH_PARENT, ALIGN_PARENT_LEFT));
        mTvTitle = text(context, 18);
        addView(mTvTitle, rule(LayoutParams.MATCH_PARENT, CENTER_IN_PARENT));
        mTvRight = text(context, 15);
        mTvRight.setPadding(padding, 0, padding, 0);
        mTvRight.setVisibility(GONE);
        // mTvRight and mIvRight share the right slot and overlap, so their visibility decides
        // which one shows.
        addView(mTvRight, rule(LayoutParams.MATCH_PARENT, ALIGN_PARENT_RIGHT));
        mIvRight = new LabelImageView(context, null);
        mIvRight.setPadding(padding, padding, padding, padding);
        mIvRight.setVisibility(GONE);
        addView(mIvRight, rule(LayoutParams.MATCH_PARENT, ALIGN_PARENT_RIGHT));
        // A layout may name the right action's word (app:rightText) for screens that only set its listener;
        // the word shows on the right icon too, where a screen sets one.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        if (array.hasValue(R.styleable.TitleView_rightText)) {
            // setRightTv shows the text and hides the icon, so after inflation the text holds the
            // right slot until setRightRes swaps the icon in.
            setRightTv(array.getString(R.styleable.TitleView_rightText));
            mIvRight.setContentDescription(array.getString(R.styleable.TitleView_rightText));
        }
        // The TypedArray is recycled once it has been read, as the framework requires.
        array.recycle();
    }

    private TextView text(Context context, int sp) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setSingleLine();
        return textView;
    }

    /**
     * Wrap-content width plus a single RelativeLayout rule, such as ALIGN_PARENT_LEFT.
     */
    private LayoutParams rule(int height, int verb) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        params.addRule(verb);
        return params;
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel; for example, 12dp at density 1.5 gives 18 + 0.5 = 18.5,
        // which truncates to 18.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setRightTv(String text) {
        mTvRight.setText(text);
        mTvRight.setVisibility(VISIBLE);
        mIvRight.setVisibility(GONE);
    }

    public void setRightRes(int drawableRes) {
        mIvRight.setImageResource(drawableRes);
        mIvRight.setVisibility(VISIBLE);
        mTvRight.setVisibility(GONE);
    }

    public void setLeftRes(int drawableRes) {
        mIvLeft.setImageResource(drawableRes);
    }

    /**
     * A screen that listens on the right button without naming it gets it as the word "确定".
     */
    public void setRightCilckListener(View.OnClickListener listener) {
        // The default word is set only when a listener is given and neither right view is showing;
        // a null listener is simply passed to both views.
        if (listener != null && mTvRight.getVisibility() != VISIBLE && mIvRight.getVisibility() != VISIBLE) {
            setRightTv("确定");
        }
        mTvRight.setOnClickListener(listener);
        mIvRight.setOnClickListener(listener);
    }
}
