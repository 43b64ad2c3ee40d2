package com.melbevia.zhyl.mvp.user.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbevia.zhyl.mvp.home.view.MagazineListActivity;
import com.melbevia.zhyl.mvp.user.adapter.RssQikanAdapter;
import com.melbevia.zhyl.mvp.user.model.model.RssListModel;

import java.util.ArrayList;

/**
 * Subscription tab "期刊": my subscribed magazines (server type 1). A row opens the magazine's
 * issues, marked as subscribed.
 */
public class RssQikanFragment extends RssZhuanTiFragment {

    public static RssQikanFragment newInstance() {
        return new RssQikanFragment();
    }

    @Override
    protected int getRssType() {
        return 1;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new RssQikanAdapter(new ArrayList<RssListModel.DatasEntity>());
    }

    @Override
    protected Class<?> getDetailClass() {
        return MagazineListActivity.class;
    }
}
