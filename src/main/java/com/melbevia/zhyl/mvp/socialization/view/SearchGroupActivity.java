/*
 * Searches groups by keyword, reusing MyGroupActivity's adapter, paging subscriber and the row tap
 * that opens a group's detail. The header built in getHeaderViews holds the keyword box and a
 * search button that reloads from page 1. getData posts the trimmed keyword and the page number to
 * group/searchGroup.
 */
package com.melbevia.zhyl.mvp.socialization.view;

import android.view.View;
import android.widget.EditText;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.net.JsonConvert2;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.common.model.entity.BaseJson;
import com.melbevia.zhyl.mvp.socialization.model.GroupListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Group search: the keyword box sits above the results; an empty keyword lists every group.
 */
public class SearchGroupActivity extends MyGroupActivity {
    private ArrayList<View> mHeaderViews;
    private EditText mEtKeyword;

    @Override
    public void setTitleView(TitleView titleView) {
        titleView.setTitle("搜索圈子");
    }

    @Override
    public ArrayList<View> getHeaderViews() {
        // Built once: the base class asks for the headers more than once.
        if (mHeaderViews == null) {
            View header = View.inflate(this, R.layout.view_search_group, null);
            // getData reads this field, so the header must be built before the first load.
            mEtKeyword = header.findViewById(R.id.etKeyword);
            header.findViewById(R.id.tvSearch).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new search always restarts at page 1 and replaces the rows.
                    getData(true);
                }
            });
            mHeaderViews = new ArrayList<>();
            mHeaderViews.add(header);
        }
        return mHeaderViews;
    }

    @Override
    public void getData(boolean isRefresh) {
        int page = isRefresh ? 1 : mAdapter.getData().size() / 10 + 1;
        // The keyword is trimmed, so a keyword of spaces alone is sent empty; pageOffset carries
        // the 1-based page.
        execute(ServiceApi.post("group/searchGroup", new JsonConvert2<BaseJson<GroupListModel>>() {}, "keyword", mEtKeyword.getText().toString().trim(), "pageOffset", page), new PageSubscriber<GroupListModel>(mAdapter, isRefresh) {
            @Override
            public List rows(GroupListModel model) {
                return model.getDatas();
            }
        });
    }
}
