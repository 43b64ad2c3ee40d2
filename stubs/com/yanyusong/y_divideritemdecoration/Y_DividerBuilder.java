// Stand-in for Y_DividerItemDecoration in this project.
package com.yanyusong.y_divideritemdecoration;

/**
 * Each setter stores one side's line, and create passes all three on, null for unset sides.
 */
public class Y_DividerBuilder {
    private Y_Divider.SideLine left, right, bottom;

    public Y_DividerBuilder setLeftSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        left = new Y_Divider.SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_DividerBuilder setRightSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        right = new Y_Divider.SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_DividerBuilder setBottomSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        bottom = new Y_Divider.SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_Divider create() {
        return new Y_Divider(left, right, bottom);
    }
}
