package com.melbevia.zhyl.mvp.common.view.I;

import com.chad.library.adapter.base.BaseQuickAdapter;

import me.jessyan.art.mvp.IView;

/**
 * A list screen whose content is chosen by getType (and getID) and loaded by CommonListPresenter.
 */
public interface ICommonListView extends IView {
    void initRecycleView(BaseQuickAdapter adapter);

    int getType();

    String getID();

    void setItemClickListener(ItemClickListener listener);

    void itemClick(BaseQuickAdapter adapter, int position);

    interface ItemClickListener {
        void itemClick(Object item);
    }
}
