package com.melbevia.zhyl.mvp.home.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.home.model.model.SearchCategory;

/**
 * One block per site category: its name, the first results, and "更多" (child click tvMore) when
 * the category has more.
 */
public class SearchWholeSiteCategoryAdapter extends BaseQuickAdapter<SearchCategory, BaseViewHolder> {
    private Activity mActivity;

    public SearchWholeSiteCategoryAdapter() {
        super(R.layout.item_search_category, null);
    }

    /**
     * The activity whose context lays out the nested result lists.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCategory item) {
        helper.setText(R.id.tvTitle, item.siteTypeStr);
        helper.getView(R.id.tvMore).setVisibility(item.hasMore == 1 ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.tvMore);
        RecyclerView list = helper.getView(R.id.rvList);
        list.setLayoutManager(new LinearLayoutManager(mActivity != null ? mActivity : mContext));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(new SearchAdapter(item.list));
    }
}
