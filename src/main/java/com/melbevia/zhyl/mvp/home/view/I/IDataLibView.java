/*
 * View contract that handles clicks on two kinds of list entity and builds a tabbed pager from
 * fragments and their titles.
 */
package com.melbevia.zhyl.mvp.home.view.I;

import android.support.v4.app.Fragment;

import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleContentCountBarEntity;
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleContentEntity;

import java.util.ArrayList;

import me.jessyan.art.mvp.IView;

public interface IDataLibView extends IView {

    /**
     * The two itemClick overloads are chosen at compile time by the static type of the entity
     * passed.
     */
    void itemClick(ItemImgTitleContentCountBarEntity entity);

    void itemClick(ItemImgTitleContentEntity entity);

    void initViewPager(ArrayList<Fragment> fragments, String[] titles);
}
