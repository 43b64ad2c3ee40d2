/*
 * Lists the signed-in user's groups page by page and opens a group's detail screen on tap. The
 * permission extra read in getIntentData picks both the title and the server query. getData asks
 * for the next page and hands the reply to PageSubscriber, which fills the shared adapter and sets
 * the load-more state. PageSubscriber is public and static so other list screens reuse the same
 * ten-row paging.
 */
package com.melbevia.zhyl.mvp.socialization.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.base.BaseListActivity;
import com.melbevia.zhyl.mvp.socialization.model.GroupListModel;
import com.melbevia.zhyl.mvp.socialization.model.msg.MsgSoclalization;
import com.melbevia.zhyl.mvp.socialization.view.Adapter.GroupListAdapter;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.UiUtils;

/**
 * All my groups: extra "permission" 1 = the ones I created, 0 = the ones I joined. A row opens the
 * group's detail.
 */
public class MyGroupActivity extends BaseListActivity {
    /**
     * Protected so subclasses such as SearchGroupActivity page into the same adapter; getData
     * derives the next page number from its row count.
     */
    protected GroupListAdapter mAdapter = new GroupListAdapter(new ArrayList<GroupListModel.DatasEntity>());
    private int mPermission;

    @Override
    public void getIntentData() {
        // A missing extra defaults to 0, so the screen then lists joined groups.
        mPermission = getIntent().getIntExtra("permission", 0);
    }

    @Override
    public void setTitleView(TitleView titleView) {
        // Any value other than 1 gets the joined-groups title.
        titleView.setTitle(mPermission == 1 ? "我创建的圈子" : "我加入的圈子");
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void getData(boolean isRefresh) {
        // Pages are 10 rows and counted from 1, and a refresh restarts at page 1. With 20 rows
        // loaded, 20 / 10 + 1 asks for page 3.
        int page = isRefresh ? 1 : mAdapter.getData().size() / 10 + 1;
        execute(ServiceApi.getMyGroupList(page, mPermission), new PageSubscriber<GroupListModel>(mAdapter, isRefresh) {
            @Override
            public List rows(GroupListModel model) {
                return model.getDatas();
            }
        });
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        MsgSoclalization soclalization = new MsgSoclalization();
        soclalization.setGroup(mAdapter.getItem(position));
        // Posted sticky so the message stays on the bus for a subscriber that registers after the
        // detail screen starts.
        EventBus.getDefault().postSticky(soclalization, MsgSoclalization.TAG_SEND_GROUP);
        UiUtils.startActivity(this, GroupDetailActivity.class);
    }

    /**
     * Puts one page of rows (10 a page) into the adapter: a refresh replaces them, a shorter page
     * ends loading more.
     */
    public abstract static class PageSubscriber<T> extends BaseSubscriber<T> {
        private final BaseQuickAdapter mAdapter;
        private final boolean mIsRefresh;

        public PageSubscriber(BaseQuickAdapter adapter, boolean isRefresh) {
            mAdapter = adapter;
            mIsRefresh = isRefresh;
        }

        public abstract List rows(T t);

        @Override
        public void onNext(T t) {
            super.onNext(t);
            List rows = rows(t);
            if (mIsRefresh) {
                mAdapter.setNewData(rows);
            } else {
                mAdapter.addData(rows);
            }
            // A page shorter than 10, including an empty one, means the server has no more rows,
            // so loading more stops; a full page leaves it open for the next request.
            if (rows.size() < 10) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Marks the load-more footer as failed; rows already shown are left as they are.
            mAdapter.loadMoreFail();
        }
    }
}
