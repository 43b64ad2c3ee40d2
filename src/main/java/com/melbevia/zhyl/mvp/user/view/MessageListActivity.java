/*
 * Shows messages in a paged list with pull-to-refresh and load-more, and opens a detail screen
 * that matches each message's type when it is tapped. Each page request takes its page number from
 * how many messages are already loaded, assuming pages of ten, and appends the results to mDatas,
 * the list the adapter displays. A refresh clears that list first, so the request starts again at
 * page one.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.user.adapter.MessageAdapter;
import com.melbevia.zhyl.mvp.user.model.model.MeCreateDetailsModel;
import com.melbevia.zhyl.mvp.user.model.model.Message;
import com.melbevia.zhyl.mvp.user.model.model.MessageModel;
import com.melbevia.zhyl.mvp.user.model.model.ProjectDetaileModel;

import java.util.ArrayList;

import me.jessyan.art.utils.UiUtils;

import rx.Observable;

/**
 * <p>描述：消息</p>
 */
public class MessageListActivity extends NormalActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    private MessageAdapter mAdapter;
    /**
     * Shared with the adapter and also the source of the page number, so its size must match what
     * the server has returned so far.
     */
    private ArrayList<Message> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list);
        ButterKnife.bind(this);
        initView();
        getData(true);
    }

    /**
     * Requests page 1 + loaded/10 with integer division: with 0 loaded it asks for page 1, and
     * with 20 loaded it asks for page 3. A refresh empties the list and redraws before asking, so
     * it always restarts at page 1.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            mDatas.clear();
            mAdapter.notifyDataSetChanged();
        }
        execute(ServiceApi.getMessageList(1 + mDatas.size() / 10), new BaseSubscriber<MessageModel>() {
            @Override
            public void onNext(MessageModel data) {
                super.onNext(data);
                mDatas.addAll(data.datas);
                mAdapter.loadMoreComplete();
                // A page shorter than ten means there is nothing more to fetch, so load-more is
                // ended and the adapter stops asking. A full page leaves it ready for the next
                // request.
                if (data.datas.size() < 10) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Marks the load-more footer as failed; the messages already loaded stay in the
                // list.
                mAdapter.loadMoreFail();
            }
        });
    }

    private void initView() {
        mTitleView.setTitle("消息");
        setLayoutRefresh(mRefreshLayout);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        UiUtils.configRecycleView(mRecyclerView, new LinearLayoutManager(this), false);
        mAdapter = new MessageAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        // Shown by the adapter while mDatas is empty, for example when the first page returns
        // nothing.
        View view = View.inflate(this, R.layout.layout_data_null, null);
        mAdapter.setEmptyView(view);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        }, mRecyclerView);
        // onLoadMoreRequested calls getData(false), which appends the next page without clearing.
        mAdapter.setEnableLoadMore(true);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mDatas directly.
                itemClick(mDatas.get(position));
            }
        });
    }

    /**
     * Chooses the screen by message type. Types 2 and 3 open MyCreateDetailsActivity with infoId.
     * Type 4 needs two chained requests before it opens ProjectDetaileActivity. Types 12, 13 and
     * 14 open MyCreateDetailsActivity with intenttypekey 2 and pass infoId as both ubdeda and
     * caseId. Any other type does nothing.
     */
    private void itemClick(Message program) {
        if (program.type == 2 || program.type == 3) {
            Intent intent = new Intent(this, MyCreateDetailsActivity.class);
            intent.putExtra("ubdeda", program.infoId);
            UiUtils.startActivity(intent);
        } else if (program.type == 4) {
            // The project details supply the maintain id for the second request and the case id
            // passed to the next screen; the screen opens only after both requests deliver.
            Observable<ProjectDetaileModel> projectDetails = ServiceApi.getProjectDetails(program.infoId);
            execute(projectDetails, new BaseSubscriber<ProjectDetaileModel>() {
                @Override
                public void onNext(ProjectDetaileModel projectDetaileModel) {
                    super.onNext(projectDetaileModel);
                    Observable<MeCreateDetailsModel> myCreateDetails = ServiceApi.getMyCreateDetails(projectDetaileModel.getMaintainId());
                    execute(myCreateDetails, new BaseSubscriber<MeCreateDetailsModel>() {
                        @Override
                        public void onNext(MeCreateDetailsModel data) {
                            super.onNext(data);
                            Intent intent = new Intent(MessageListActivity.this, ProjectDetaileActivity.class);
                            intent.putExtra("ubdeda", projectDetaileModel.getCaseId());
                            intent.putExtra("intenttypekey", 0);
                            // Create-details types 1 and 2 set isBuy and type 3 sets isSend; any
                            // other type leaves both false.
                            intent.putExtra("isBuy", data.getType() == 1 || data.getType() == 2);
                            intent.putExtra("isSend", data.getType() == 3);
                            intent.putExtra("fabufangCancel", data.publisherCancelReason);
                            intent.putExtra("tigongfangCancel", data.serviceCancelReason);
                            startActivity(intent);
                        }
                    });

                }
            });
        } else if(program.type == 12 || program.type == 13 || program.type == 14){
            Intent intent = new Intent(this, MyCreateDetailsActivity.class);
            intent.putExtra("ubdeda", program.infoId);
            intent.putExtra("intenttypekey", 2);
            intent.putExtra("caseId", program.infoId);
            UiUtils.startActivity(intent);
        }
    }


}
