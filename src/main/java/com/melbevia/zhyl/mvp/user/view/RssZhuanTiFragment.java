/*
 * Subclasses reuse one paged subscription list by overriding three hooks: the server type, the
 * adapter and the screen a tap opens. onCreateView builds the adapter and wires load-more, row
 * taps and pull-to-refresh, then asks for the first page. Each load goes through getData, which
 * posts rss/getRssList and lets a MyGroupActivity.PageSubscriber put the reply's rows into the
 * adapter. The adapter is the only state the callbacks share.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.NormalFragment;
import com.melbevia.zhyl.app.net.JsonConvert2;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.mvp.common.model.entity.BaseJson;
import com.melbevia.zhyl.mvp.home.view.TechnicalDetailsListActivity;
import com.melbevia.zhyl.mvp.socialization.view.MyGroupActivity;
import com.melbevia.zhyl.mvp.user.adapter.RssZhuanTiAdapter;
import com.melbevia.zhyl.mvp.user.model.model.RssListModel;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.UiUtils;

/**
 * Subscription tab "专题": my subscribed technology topics (server type 0), 10 a page. A row
 * opens the topic's article list, marked as subscribed.
 */
public class RssZhuanTiFragment extends NormalFragment {
    /**
     * Set in onCreateView; getData reads its row count to pick the next page, so no load may start
     * before the adapter exists.
     */
    private BaseQuickAdapter mAdapter;

    public static RssZhuanTiFragment newInstance() {
        return new RssZhuanTiFragment();
    }

    /**
     * Sent to the server as "type"; RssQikanFragment overrides it with 1.
     */
    protected int getRssType() {
        return 0;
    }

    /**
     * The adapter must hold RssListModel.DatasEntity rows, because the row tap casts each item to
     * that type.
     */
    protected BaseQuickAdapter createAdapter() {
        return new RssZhuanTiAdapter(new ArrayList<RssListModel.DatasEntity>());
    }

    /**
     * The activity a tapped row opens.
     */
    protected Class<?> getDetailClass() {
        return TechnicalDetailsListActivity.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rss, container, false);
        // Made before any wiring or loading below, since both the listeners and getData use it.
        mAdapter = createAdapter();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        UiUtils.configRecycleView(recyclerView, new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // Shown by the adapter whenever it has no rows, such as after an empty first page.
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.layout_data_null, null));
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false makes getData work out the page from the rows already shown.
                getData(false);
            }
        }, recyclerView);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from the adapter, which holds only RssListModel.DatasEntity
                // items.
                RssListModel.DatasEntity item = (RssListModel.DatasEntity) adapter.getItem(position);
                Intent intent = new Intent(getContext(), getDetailClass());
                // The row's relationId travels under the key "ubdeda", and rssStatus true tells
                // the opened screen this item is subscribed.
                intent.putExtra("ubdeda", item.relationId);
                intent.putExtra("title", item.title);
                intent.putExtra("rssStatus", true);
                UiUtils.startActivity(intent);
            }
        });
        SwipeRefreshLayout refreshLayout = view.findViewById(R.id.layoutRefresh);
        // Hands the refresh layout to NormalFragment before the first load starts.
        setLayoutRefresh(refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        // Loads page 1 as soon as the view exists.
        getData(true);
        return view;
    }

    private void getData(boolean isRefresh) {
        // A refresh always asks for page 1; otherwise rows/10+1 assumes 10 rows a page, so 20 rows
        // shown asks for page 3.
        int page = isRefresh ? 1 : mAdapter.getData().size() / 10 + 1;
        // The refresh flag goes along with the adapter to the subscriber.
        execute(ServiceApi.post("rss/getRssList", new JsonConvert2<BaseJson<RssListModel>>() {}, "type", getRssType(), "pageOffset", page), new MyGroupActivity.PageSubscriber<RssListModel>(mAdapter, isRefresh) {
            @Override
            public List rows(RssListModel model) {
                // Tells the subscriber where the list of rows sits in the reply.
                return model.datas;
            }
        });
    }
}
