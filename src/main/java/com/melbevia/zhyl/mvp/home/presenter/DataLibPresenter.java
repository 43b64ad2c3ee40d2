/*
 * Builds the pages and tab titles for a tabbed data library screen and passes both to the view.
 * The first page is a DataLibTechnicalCaseFragment. Each other page is a CommonListFragment
 * created for a numeric type, and it forwards item clicks to the view's itemClick after casting
 * the item to that list's entity class.
 */
package com.melbevia.zhyl.mvp.home.presenter;

import android.support.v4.app.Fragment;

import com.melbevia.zhyl.mvp.common.view.CommonListFragment;
import com.melbevia.zhyl.mvp.common.view.I.ICommonListView;
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleContentCountBarEntity;
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleContentEntity;
import com.melbevia.zhyl.mvp.home.presenter.I.IDataLibPresenter;
import com.melbevia.zhyl.mvp.home.view.DataLibTechnicalCaseFragment;
import com.melbevia.zhyl.mvp.home.view.I.IDataLibView;

import java.util.ArrayList;

import me.jessyan.art.mvp.BasePresenter;

public class DataLibPresenter extends BasePresenter implements IDataLibPresenter {
    private IDataLibView mView;

    public DataLibPresenter(IDataLibView view) {
        mView = view;
    }

    @Override
    public void initViewPager() {
        //初始化viewpager
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(DataLibTechnicalCaseFragment.newInstance());
        // The type 6 page is built inline rather than through createFragment because its items are
        // cast to ItemImgTitleContentEntity instead of the count-bar entity. That cast selects a
        // different itemClick overload on the view, and an item of another class would throw
        // ClassCastException.
        CommonListFragment fragment = CommonListFragment.newInstance(6);
        fragment.setItemClickListener(new ICommonListView.ItemClickListener() {
            @Override
            public void itemClick(Object object) {
                mView.itemClick((ItemImgTitleContentEntity)object);
            }
        });
        fragmentList.add(fragment);//期刊杂志
        fragmentList.add(createFragment(7));//科研报告
        fragmentList.add(createFragment(8));//原厂参数
        fragmentList.add(createFragment(19));//文案范本
        fragmentList.add(createFragment(20));//管理技能
        fragmentList.add(createFragment(21));//销售技能
        fragmentList.add(createFragment(22));//临床技能
        // Titles pair with fragmentList by index, so both must stay in the same order and length.
        // Eight pages are added above and eight titles are listed here.
        String[] strings = new String[]{"技术案例", "期刊杂志", "科研报告", "原厂参数", "文案范本", "管理技能", "销售技能", "临床技能"};
        mView.initViewPager(fragmentList,strings);
    }


    /**
     * Shared builder for every list page whose items are ItemImgTitleContentCountBarEntity. The
     * type argument is passed unchanged to CommonListFragment.newInstance.
     */
    private Fragment createFragment(int type) {
        CommonListFragment fragment = CommonListFragment.newInstance(type);
        fragment.setItemClickListener(new ICommonListView.ItemClickListener() {
            @Override
            public void itemClick(Object object) {
                mView.itemClick((ItemImgTitleContentCountBarEntity)object);
            }
        });
        return fragment;
    }
}
