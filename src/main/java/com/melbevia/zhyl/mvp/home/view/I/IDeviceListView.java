/*
 * View contract that reads its launch intent, sets a title and attaches the list adapter it is
 * given.
 */
package com.melbevia.zhyl.mvp.home.view.I;

import com.chad.library.adapter.base.BaseQuickAdapter;

import me.jessyan.art.mvp.IView;

public interface IDeviceListView extends IView {

    void getIntentData();

    void setTitle(String title);

    void initRecyclerView(BaseQuickAdapter adapter);
}
