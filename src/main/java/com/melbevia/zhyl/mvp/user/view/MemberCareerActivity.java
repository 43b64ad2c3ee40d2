/*
 * Shows the signed-in member's career entries in a pull-to-refresh list, loaded by that member's
 * id. The list `mDatas` is shared by the adapter, the click handler and the event-bus handlers,
 * and is always changed in place before the adapter is notified. Tapping a child view of a row
 * opens `AddCareerActivity` with that entry as the "data" extra, while the footer opens it with no
 * entry. Bus messages tagged "removeCareer" drop matching entries locally, and messages tagged
 * "updateCareer" or a pull gesture reload the whole list.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.mvp.user.adapter.MemberCareerAdapter;
import com.melbevia.zhyl.mvp.user.model.event.MsgUser;
import com.melbevia.zhyl.mvp.user.model.model.CareerModel;

import java.util.ArrayList;
import java.util.Iterator;

import me.jessyan.art.utils.UiUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MemberCareerActivity extends NormalActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rvList)
    RecyclerView mRvList;
    @BindView(R.id.layoutRefresh)
    SwipeRefreshLayout mLayoutRefresh;
    private MemberCareerAdapter mAdapter;
    /**
     * Backing list handed to the adapter in `initView`; it must be mutated, not reassigned, or the
     * adapter would keep showing the old list.
     */
    ArrayList<CareerModel.DatasEntity> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_career);
        ButterKnife.bind(this);
        initView();
        initData();
        // Registered in `onCreate` and unregistered in `onDestroy`, so the tagged handlers below
        // only run while this activity exists.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        // Each response replaces the whole list (clear, then addAll), so a refresh or an
        // "updateCareer" reload never duplicates entries.
        execute(ServiceApi.getCareerList(WEApplication.getUserEntity().memberId), new BaseSubscriber<CareerModel>() {
            @Override
            public void onNext(CareerModel careerModel) {
                super.onNext(careerModel);
                mDatas.clear();
                mDatas.addAll(careerModel.datas);
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    private void initView() {

        mRvList.setBackgroundColor(getResources().getColor(R.color.colorBG));

        UiUtils.configRecycleView(mRvList, new LinearLayoutManager(this), false);

        setLayoutRefresh(mLayoutRefresh);
        mAdapter = new MemberCareerAdapter(mDatas);
        // Although named as a header, this view is added as the footer, so it stays below the last
        // career entry.
        View mHeaderView = View.inflate(this, R.layout.item_career_foot, null);
        mAdapter.addFooterView(mHeaderView);
        mRvList.setAdapter(mAdapter);
        mLayoutRefresh.setOnRefreshListener(this);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MemberCareerActivity.this, AddCareerActivity.class);
                // The click position is used directly as an index into `mDatas`, the same list the
                // adapter renders.
                intent.putExtra("data",mDatas.get(position));
                UiUtils.startActivity(intent);
            }
        });

        mHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.startActivity(MemberCareerActivity.this,AddCareerActivity.class);
            }
        });
    }


    @Override
    public void onRefresh() {
        //刷新
        initData();
    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "removeCareer")
    public void getMsg(MsgUser msg) {
        // An explicit iterator lets entries be removed during the loop without a
        // ConcurrentModificationException; every entry whose careerId equals the message's id is
        // removed, not just the first.
        Iterator<CareerModel.DatasEntity> iterator = mDatas.iterator();
        while (iterator.hasNext()) {
            CareerModel.DatasEntity datasEntity = iterator.next();
            if (datasEntity.careerId.equals(msg.mCareerId)) {
                iterator.remove();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "updateCareer")
    public void updateList(MsgUser msg) {
        // Rather than patching the changed entry, the whole list is refetched from the server.
        initData();

    }
}
