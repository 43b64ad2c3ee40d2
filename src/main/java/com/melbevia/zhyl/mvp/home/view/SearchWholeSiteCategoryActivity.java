/*
 * Runs a site-wide search that returns results grouped by category and shows them in one non-paged
 * list on the BaseListActivity screen. Tapping the search button takes the typed keyword and calls
 * getData. Tapping a group's more view opens SearchActivity with the same keyword and that group's
 * siteType, and the full paged search is done there.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.SizeUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.widget.SpacesItemDecoration;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.base.BaseListActivity;
import com.melbevia.zhyl.mvp.home.adapter.SearchWholeSiteCategoryAdapter;
import com.melbevia.zhyl.mvp.home.model.model.SearchCategory;

import java.util.List;

public class SearchWholeSiteCategoryActivity extends BaseListActivity {

    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.etTitle)
    EditText mEtTitle;
    @BindView(R.id.tvSearch)
    TextView mTvSearch;

    /**
     * Set only from the search field and never from the intent, so getData sends nothing until the
     * search button has been tapped with text entered.
     */
    private String mContent;
    private SearchWholeSiteCategoryAdapter mAdapter = new SearchWholeSiteCategoryAdapter();

    @Override
    public void initView() {
        super.initView();
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContent = mEtTitle.getText().toString().trim();
                getData(true);
            }
        });
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Adds 15dp of spacing between the category groups.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(15)));
        mAdapter.setActivity(this);
    }

    @Override
    public void setTitleView(TitleView titieView) {
        titieView.setVisibility(View.GONE);
    }


    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchCategory item = mAdapter.getItem(position);
        // Only clicks on the tvMore view act; clicks on any other view id are ignored.
        switch (view.getId()) {
            case R.id.tvMore:
                // A null item opens nothing.
                if (item != null) {
                    Intent intent = new Intent(SearchWholeSiteCategoryActivity.this, SearchActivity.class);
                    intent.putExtra("keyword", mContent);
                    intent.putExtra("type", item.siteType);
                    startActivity(intent);
                }
                break;
        }
    }




    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }


    @Override
    public void getData(final boolean isRefresh) {
        if (StringUtils.isEmpty(mContent)) {
            getLayoutRefresh().setRefreshing(false);
            return;
        }
        // The request carries only the keyword and no page number.
        execute(ServiceApi.searchWholeSiteCategoryList(mContent), new BaseSubscriber<List<SearchCategory>>() {
            @Override
            public void onNext(List<SearchCategory> beans) {
                super.onNext(beans);
                // A refresh replaces the groups; any other call appends them.
                if (isRefresh) mAdapter.setNewData(beans);
                else mAdapter.addData(beans);
            }
        });
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.activity_search;
    }

    /**
     * Returns false so this list is treated as non-paged.
     */
    @Override
    public boolean isLoadMore() {
        return false;
    }
}
