package com.melbevia.zhyl.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * Placeholder art for an image-only button: draws its content description as a white word in the middle
 * of the colour or image it shows, so the word comes and goes with the button and clicks stay the button's.
 */
public class LabelImageView extends ImageView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawWord(this, canvas, mPaint);
    }

    /** The word at 14sp, smaller where it would not fit the button's width. */
    static void drawWord(ImageView view, Canvas canvas, Paint paint) {
        CharSequence word = view.getContentDescription();
        if (word == null || word.length() == 0) {
            return;
        }
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, view.getResources().getDisplayMetrics()));
        float room = view.getWidth() * 0.9f;
        float width = paint.measureText(word, 0, word.length());
        if (width > room) {
            paint.setTextSize(paint.getTextSize() * room / width);
        }
        float y = (view.getHeight() - paint.ascent() - paint.descent()) / 2;
        canvas.drawText(word, 0, word.length(), view.getWidth() / 2f, y, paint);
    }
}
