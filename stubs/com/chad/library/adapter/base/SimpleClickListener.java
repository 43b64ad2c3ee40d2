// Stand-in for BaseRecyclerViewAdapterHelper 2.x in this project: a RecyclerView touch listener that
// turns a tap on a row into an item click, or into a child click when it lands on a child view the
// holder registered with addOnClickListener. Positions are indexes into the adapter's data list;
// header, footer, empty and load-more rows report nothing.
package com.chad.library.adapter.base;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private View mDownChild;
    private float mDownX, mDownY;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownX = e.getX();
            mDownY = e.getY();
            mDownChild = rv.findChildViewUnder(mDownX, mDownY);
        } else if (action == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && child == mDownChild
                    && Math.abs(e.getX() - mDownX) <= slop && Math.abs(e.getY() - mDownY) <= slop) {
                tap(rv, child, (int) e.getX(), (int) e.getY());
            }
            mDownChild = null;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            mDownChild = null;
        }
        return false;
    }

    private void tap(RecyclerView rv, View itemView, int x, int y) {
        if (!(rv.getAdapter() instanceof BaseQuickAdapter)) return;
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        BaseViewHolder holder = (BaseViewHolder) rv.getChildViewHolder(itemView);
        int position = adapter.dataPosition(holder.getAdapterPosition());
        if (position < 0) return;
        Rect rect = new Rect();
        for (int id : holder.childClickViewIds) {
            View view = holder.getView(id);
            if (view == null || !view.isShown()) continue;
            view.getDrawingRect(rect);
            rv.offsetDescendantRectToMyCoords(view, rect);
            if (rect.contains(x, y)) {
                onSimpleItemChildClick(adapter, view, position);
                return;
            }
        }
        onSimpleItemClick(adapter, itemView, position);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
