// Stand-in for BaseRecyclerViewAdapterHelper 2.x in this project: reports taps on list rows
// (add it with RecyclerView.addOnItemTouchListener).
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.SimpleClickListener;

public abstract class OnItemClickListener extends SimpleClickListener {
    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
