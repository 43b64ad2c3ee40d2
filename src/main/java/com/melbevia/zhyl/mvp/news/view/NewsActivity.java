/*
 * Builds a four-tab news screen on top of BaseViewPagerActivity. getFragments and getTitles return
 * parallel lists, so the fragment at each index pairs with the title at the same index. Each tab
 * is a CommonListFragment created from a numeric code. Tapping a list item opens
 * NewsDetailActivity with that item's id in the "ubdeda" extra.
 */
package com.melbevia.zhyl.mvp.news.view;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.base.BaseViewPagerActivity;
import com.melbevia.zhyl.mvp.common.view.CommonListFragment;
import com.melbevia.zhyl.mvp.common.view.I.ICommonListView;
import com.melbevia.zhyl.mvp.news.model.entity.ItemNewsEntity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.UiUtils;

/**
 * 文件描述 :咨询页面Activity
 */
public class NewsActivity extends BaseViewPagerActivity {
    @Override
    public List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        // The order of these four codes must match the order of the tab titles in getTitles;
        // reordering one list without the other mislabels the tabs.
        list.add(configFragment(20000));
        list.add(configFragment(20001));
        list.add(configFragment(20002));
        list.add(configFragment(20003));
        return list;
    }

    @Override
    public List<String> getTitles() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("业内资讯");
        list.add("学术会");
        list.add("招标公告");
        return list;
    }

    @Override
    public void setTitleView(TitleView titleView) {
        titleView.setTitle("资讯");
    }


    private CommonListFragment configFragment(int newsId) {
        CommonListFragment fragment = CommonListFragment.newInstance(newsId);
        fragment.setItemClickListener(new ICommonListView.ItemClickListener() {
            // The listener receives a plain Object and casts it to ItemNewsEntity, so it relies on
            // these list fragments holding news entries.
            @Override
            public void itemClick(Object model) {
                //跳转新闻详情
                ItemNewsEntity newsEntity = (ItemNewsEntity) model;
                String id = newsEntity.getId();
                Intent intent = new Intent(NewsActivity.this, NewsDetailActivity.class);
                // This key must match the one NewsDetailActivity.getIntentData reads; otherwise
                // the detail screen receives a null id.
                intent.putExtra("ubdeda", id);
                UiUtils.startActivity(intent);
            }
        });
        return fragment;
    }
}
