// Stand-in for Y_DividerItemDecoration in this project: the lines drawn beside one item.
package com.yanyusong.y_divideritemdecoration;

public class Y_Divider {
    /** One side's line: shown or not, colour, width and the paddings at its two ends (dp). */
    static class SideLine {
        final boolean show;
        final int color;
        final float widthDp, startPaddingDp, endPaddingDp;

        SideLine(boolean show, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
            this.show = show;
            this.color = color;
            this.widthDp = widthDp;
            this.startPaddingDp = startPaddingDp;
            this.endPaddingDp = endPaddingDp;
        }
    }

    final SideLine left, right, bottom;

    Y_Divider(SideLine left, SideLine right, SideLine bottom) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }
}
