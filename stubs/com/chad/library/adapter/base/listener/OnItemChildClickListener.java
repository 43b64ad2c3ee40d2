// Stand-in for BaseRecyclerViewAdapterHelper 2.x in this project: reports taps on the child views a
// holder registered with addOnClickListener (add it with RecyclerView.addOnItemTouchListener).
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.SimpleClickListener;

public abstract class OnItemChildClickListener extends SimpleClickListener {
    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
