/*
 * Shows the user's collected cards as a paged list on top of BaseListActivity. getAdapter gives
 * the base class the one adapter, and getData loads a page from ServiceApi.getCollectCardList,
 * then either replaces the rows or appends to them. Tapping a row opens MyCardDetailActivity for
 * that card's memberId. The adapter is the only state, and its item count decides which page is
 * requested next.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.base.BaseListActivity;
import com.melbevia.zhyl.base.PaginationEntity;
import com.melbevia.zhyl.mvp.user.adapter.MyCardCollectAdapter;
import com.melbevia.zhyl.mvp.user.model.model.CardData;

/**
 * Describe: 我的名片收藏列表
 */
public class MyCardCollectActivity extends BaseListActivity {

    private MyCardCollectAdapter mAdapter = new MyCardCollectAdapter();

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        CardData data = mAdapter.getItem(position);
        if (data != null) {
            Intent intent = new Intent(this, MyCardDetailActivity.class);
            intent.putExtra("memberId", data.memberId);
            // Passing false keeps the detail page from showing the title's right action and the
            // edit button, even when the card is the user's own.
            intent.putExtra("showRight", false);
            startActivity(intent);
        }
    }

    @Override
    public void getData(final boolean isRefresh) {

        // A refresh asks for page 1. Otherwise page size is taken as 10, so the page comes from the
        // current item count: 0 items ask for page 1, 20 ask for page 3, and 25 also ask for page 3.
        final int page = isRefresh ? 1 : mAdapter.getItemCount() / 10 + 1;

        execute(ServiceApi.getCollectCardList(page), new BaseSubscriber<PaginationEntity<CardData, Object>>() {
            @Override
            public void onNext(PaginationEntity<CardData, Object> paginationEntity) {
                super.onNext(paginationEntity);

                if (isRefresh) {
                    mAdapter.setNewData(paginationEntity.list);
                } else {
                    mAdapter.addData(paginationEntity.list);
                }
                // When the page number in the response equals the requested page, paging is ended.
                // Otherwise the adapter is told that more pages may follow.
                if (paginationEntity.page == page) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Puts the load-more footer into its failed state, so the list keeps the rows it
                // already has.
                mAdapter.loadMoreFail();
            }
        });
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }


    @Override
    public void setTitleView(TitleView titleView) {
        titleView.setTitle("收藏名片列表");
    }
}
