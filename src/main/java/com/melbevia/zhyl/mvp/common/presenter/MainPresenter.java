/*
 * Runs the main screen: it builds a four-page pager and hands its adapter to the view, and reports
 * whether a user is logged in from the application's stored user entity. The view and app
 * component are given to the constructor, which also asks the component's repository manager for a
 * CommonRepository. Two inner helper types pair one menu entity with a list of them, in the shape
 * an RxJava zip of two streams needs.
 */
package com.melbevia.zhyl.mvp.common.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.blankj.utilcode.utils.SPUtils;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.mvp.common.adapter.MyFragmentPagerAdapter;
import com.melbevia.zhyl.mvp.common.model.CommonRepository;
import com.melbevia.zhyl.mvp.common.presenter.I.IMainPresenter;
import com.melbevia.zhyl.mvp.common.view.I.IMainView;
import com.melbevia.zhyl.mvp.home.model.entity.ItemMenuDeviceEntity;
import com.melbevia.zhyl.mvp.home.view.HomeFragment;
import com.melbevia.zhyl.mvp.socialization.view.IMFragment;
import com.melbevia.zhyl.mvp.socialization.view.SocializationFragment;
import com.melbevia.zhyl.mvp.user.view.UserFragment;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;

import rx.functions.Func2;

public class MainPresenter extends BasePresenter implements IMainPresenter {
    private IMainView mView;
    private AppComponent mAppComponent;
    private final CommonRepository mRepository;
    private SPUtils mSpUtils;
    private MyFragmentPagerAdapter mAdapterViewPager;

    public MainPresenter(IMainView view, AppComponent appComponent) {
        this.mView = view;
        this.mAppComponent = appComponent;
        // The repository comes from the shared repository manager rather than being built here, so
        // it is created once per presenter.
        this.mRepository = appComponent.repositoryManager().createRepository(CommonRepository.class);
    }

    @Override
    public void getGenreList() {
    }


    @Override
    public void initViewPager(FragmentManager fm) {
        // The adapter is built on the caller's FragmentManager; passing the activity's manager
        // versus a child manager decides who owns the pages.
        mAdapterViewPager = new MyFragmentPagerAdapter(fm);
        ArrayList<Fragment> mFragments = new ArrayList<>();
        // The order of these adds sets the page order: index 0 is home and index 3 is the user
        // page. Any code that selects pages by index depends on it.
        mFragments.add(new HomeFragment());
        mFragments.add(new SocializationFragment());
        mFragments.add(new IMFragment());
        mFragments.add(new UserFragment());
        // The fragments are bound before the adapter reaches the view, so the pager has its pages
        // when it is first attached.
        mAdapterViewPager.bindData(mFragments);
        mView.initViewPager(mAdapterViewPager);
    }

    @Override
    public boolean checkLogin() {
        // Login means only that the application holds a non-null user entity; no server check is
        // made here.
        return WEApplication.getUserEntity() != null;
    }

    /**
     * Combines one entity and a list of entities into a Genre1AndGenre2List. It is an inner class,
     * so an instance needs an enclosing MainPresenter.
     */
    public class FuncZipGenre1AndGenre2List implements Func2<ItemMenuDeviceEntity, List<ItemMenuDeviceEntity>, Genre1AndGenre2List> {
        @Override
        public Genre1AndGenre2List call(ItemMenuDeviceEntity itemMenuDeviceEntity, List<ItemMenuDeviceEntity> itemMenuDeviceEntities) {
            return new Genre1AndGenre2List(itemMenuDeviceEntity, itemMenuDeviceEntities);

        }
    }

    /**
     * Inner, non-static pair holder, so each instance keeps a reference to its MainPresenter. Its
     * fields are package-private and not copied.
     */
    public class Genre1AndGenre2List {
        ItemMenuDeviceEntity mItemMenuDeviceEntity;
        List<ItemMenuDeviceEntity> mMenuDeviceEntities;

        public Genre1AndGenre2List(ItemMenuDeviceEntity itemMenuDeviceEntity, List<ItemMenuDeviceEntity> datas) {
            mItemMenuDeviceEntity = itemMenuDeviceEntity;
            mMenuDeviceEntities = datas;
        }
    }
}
