/*
 * Supplies the per-item divider for a RecyclerView through the Y_DividerItemDecoration library.
 * For each item position it builds a Y_Divider with a right and a bottom side line of width 10 in
 * colour 0x00ffffff. That colour's alpha byte is zero, so the lines draw nothing visible.
 */
package com.melbevia.zhyl.app.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

public class GroupGridItemDecoration extends Y_DividerItemDecoration {

    public GroupGridItemDecoration(Context context) {
        super(context);
    }

    /**
     * Builds a new divider on every call rather than caching one; the result depends only on the
     * position's parity.
     */
    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        // Position modulo 2 is 0 or 1 for any non-negative position (8 % 2 = 0, 7 % 2 = 1), and
        // those two cases build the same divider. A negative position gives -1, matches no case
        // and returns null.
        switch (itemPosition % 2) {
            case 0:
                // After the enable flag come the colour, the width 10 and two zero values.
                divider = new Y_DividerBuilder().setRightSideLine(true, 0x00ffffff, 10, 0, 0)
                        .setBottomSideLine(true, 0x00ffffff, 10, 0, 0)
                        .create();
                break;
            case 1:
                divider = new Y_DividerBuilder().setRightSideLine(true, 0x00ffffff, 10, 0, 0)
                        .setBottomSideLine(true, 0x00ffffff, 10, 0, 0)
                        .create();
                break;
            case 2:
                divider = new Y_DividerBuilder().setRightSideLine(false, 0x00ffffff, 10, 0, 0)
                        .setBottomSideLine(true, 0x00ffffff, 10, 0, 0)
                        .create();
                break;
            case 3:
                divider = new Y_DividerBuilder().setRightSideLine(true, 0x00ffffff, 10, 0, 0)
                        .setBottomSideLine(false, 0x00ffffff, 10, 0, 0)
                        .create();
                break;
            case 4:
                divider = new Y_DividerBuilder().setRightSideLine(true, 0x00ffffff, 10, 0, 0)
                        .setBottomSideLine(false, 0x00ffffff, 10, 0, 0)
                        .create();
                break;

            case 5:
                divider = new Y_DividerBuilder().setLeftSideLine(false, 0xff666666, 10, 0, 0)
                        .setBottomSideLine(false, 0xff666666, 10, 0, 0)
                        .create();
                break;
        }

        return divider;
    }
}
