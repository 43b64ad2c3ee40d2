package com.melbevia.zhyl.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;

/** A floating button that shows its content description as its word, as {@link LabelImageView} does. */
public class LabelFloatingActionButton extends FloatingActionButton {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LabelImageView.drawWord(this, canvas, mPaint);
    }
}
