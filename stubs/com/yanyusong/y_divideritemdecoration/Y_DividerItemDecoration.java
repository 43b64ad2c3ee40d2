// Stand-in for Y_DividerItemDecoration in this project: each item gets the gaps its Y_Divider asks
// for on the left, right and bottom, and the lines are drawn in them.
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final float mDensity;
    private final Paint mPaint = new Paint();

    public Y_DividerItemDecoration(Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    /** The lines for the item at this adapter position; null for none. */
    public abstract Y_Divider getDivider(int itemPosition);

    private int px(Y_Divider.SideLine line) {
        return line == null || !line.show ? 0 : (int) (line.widthDp * mDensity + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Y_Divider d = getDivider(parent.getChildAdapterPosition(view));
        if (d == null) outRect.set(0, 0, 0, 0);
        else outRect.set(px(d.left), 0, px(d.right), px(d.bottom));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Y_Divider d = getDivider(parent.getChildAdapterPosition(child));
            if (d == null) continue;
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            draw(c, d.left, l - px(d.left), t, l, b, true);
            draw(c, d.right, r, t, r + px(d.right), b, true);
            draw(c, d.bottom, l - px(d.left), b, r + px(d.right), b + px(d.bottom), false);
        }
    }

    private void draw(Canvas c, Y_Divider.SideLine line, int l, int t, int r, int b, boolean vertical) {
        if (px(line) == 0) return;
        int start = (int) (line.startPaddingDp * mDensity), end = (int) (line.endPaddingDp * mDensity);
        mPaint.setColor(line.color);
        if (vertical) c.drawRect(l, t + start, r, b - end, mPaint);
        else c.drawRect(l + start, t, r - end, b, mPaint);
    }
}
