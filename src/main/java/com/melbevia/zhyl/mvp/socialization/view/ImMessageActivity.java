/*
 * Shows one of three message lists in a single RecyclerView and swaps its adapter when a tab is
 * tapped. Each adapter in mAdapters sits at the same index as its tab's view id in TAB_IDS, and
 * mTab links the two; getData always works on the adapter at the current mTab. Refresh and
 * load-more both go through getData, which sends the tab's type and page to
 * message/getMessageListByType and lets MyGroupActivity.PageSubscriber put the rows from rows()
 * into that adapter.
 */
package com.melbevia.zhyl.mvp.socialization.view;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.net.JsonConvert2;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.common.model.entity.BaseJson;
import com.melbevia.zhyl.mvp.socialization.model.MessageListModel;
import com.melbevia.zhyl.mvp.socialization.model.SystemMsgModel;
import com.melbevia.zhyl.mvp.socialization.view.Adapter.ImMsgInteractionAdapter;
import com.melbevia.zhyl.mvp.socialization.view.Adapter.ImMsgOrderAdapter;
import com.melbevia.zhyl.mvp.socialization.view.Adapter.ImMsgSystemAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.UiUtils;

/**
 * Message centre (opened by a chat push): system, interaction and order messages, one tab each,
 * paged 10 at a time. The server type of tab i is i + 1.
 */
public class ImMessageActivity extends NormalActivity implements View.OnClickListener {
    private static final int[] TAB_IDS = {R.id.tvTabSystem, R.id.tvTabInteraction, R.id.tvTabOrder};
    /**
     * Order must match TAB_IDS: index i here is the adapter for tab i and for server type i + 1.
     */
    private final BaseQuickAdapter[] mAdapters = {new ImMsgSystemAdapter(new ArrayList<SystemMsgModel>()),
            new ImMsgInteractionAdapter(new ArrayList<MessageListModel.DatasEntity>()), new ImMsgOrderAdapter(null)};
    private RecyclerView mRecyclerView;
    private int mTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_message);
        ((TitleView) findViewById(R.id.titleView)).setTitle("消息中心");
        mRecyclerView = findViewById(R.id.recyclerView);
        UiUtils.configRecycleView(mRecyclerView, new LinearLayoutManager(this));
        SwipeRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        setLayoutRefresh(refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        // Each adapter gets the same load-more hook; it reads mTab only when it fires, so
        // load-more pages the tab that is shown.
        for (BaseQuickAdapter adapter : mAdapters) {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getData(false);
                }
            }, mRecyclerView);
        }
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        // Selects the first tab by hand, which sets mTab to 0, attaches its adapter and loads page
        // 1.
        onClick(findViewById(TAB_IDS[0]));
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            TextView tab = findViewById(TAB_IDS[i]);
            // If view is none of the tabs, all of them turn grey and mTab keeps its value, so the
            // current tab is reloaded.
            tab.setTextColor(ContextCompat.getColor(this, tab == view ? R.color.colorPrimary : R.color.colorTextGrey));
            if (tab == view) {
                mTab = i;
            }
        }
        mRecyclerView.setAdapter(mAdapters[mTab]);
        // Switching tabs always reloads page 1, even for a tab shown before.
        getData(true);
    }

    private void getData(boolean isRefresh) {
        final BaseQuickAdapter adapter = mAdapters[mTab];
        // The same paging rule as the other lists: 10 rows held ask for page 2, and a short page
        // of 7 asks for page 1 again.
        int page = isRefresh ? 1 : adapter.getData().size() / 10 + 1;
        // type is mTab + 1, so the order tab at index 2 asks for type 3.
        execute(ServiceApi.post("message/getMessageListByType", new JsonConvert2<BaseJson<MessageListModel>>() {}, "type", mTab + 1, "pageOffset", page), new MyGroupActivity.PageSubscriber<MessageListModel>(adapter, isRefresh) {
            @Override
            public List rows(MessageListModel model) {
                // The interaction and order tabs take the response list as it is.
                if (!(adapter instanceof ImMsgSystemAdapter)) {
                    return model.datas;
                }
                // The system tab's adapter takes each message wrapped, to pick its row layout.
                List<SystemMsgModel> list = new ArrayList<>();
                for (MessageListModel.DatasEntity entity : model.datas) {
                    list.add(new SystemMsgModel(entity));
                }
                return list;
            }
        });
    }
}
