/*
 * Login screen with two tabs, each a LoginFragment. The base class builds the pager from the
 * fragment and title lists below and sets the screen title.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.v4.app.Fragment;

import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.base.BaseViewPagerActivity;

import java.util.ArrayList;
import java.util.List;

public class NewLoginActivity extends BaseViewPagerActivity {


    public NewLoginActivity() {
    }

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        // The flag picks the login mode per tab, true for the first title and false for the
        // second; both lists must stay in the same order.
        fragmentList.add(LoginFragment.newInstance(true));
        fragmentList.add(LoginFragment.newInstance(false));
        return fragmentList;
    }

    @Override
    public List<String> getTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("验证码登录");
        titles.add("密码登录");
        return titles;
    }

    @Override
    public void setTitleView(TitleView titleView) {
        titleView.setTitle("登录");
    }
}
