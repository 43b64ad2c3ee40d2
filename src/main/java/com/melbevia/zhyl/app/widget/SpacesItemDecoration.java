package com.melbevia.zhyl.app.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds vertical space between RecyclerView items. Left and right offsets stay zero.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

  private int space;
  private boolean includeEdge = false;

  public SpacesItemDecoration(int space) {
    this.space = space;
  }

  public SpacesItemDecoration(int space, boolean includeEdge) {
    this(space);
    this.includeEdge = includeEdge;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // With space 8 and three items, this gives 8 above the first item, 8 between items and 8 after
    // the last.
    if (includeEdge) {
      outRect.bottom = space;
      // Add top margin only for the first item to avoid double space between items
      if (parent.getChildLayoutPosition(view) == 0) {
        outRect.top = space;
      }
    } else {
      // Each item gets space above it except the first, so there is none at either end.
      outRect.top = space;
      // No space above the first item
      if (parent.getChildLayoutPosition(view) == 0) {
        outRect.top = 0;
      }
    }
  }
}
