/*
 * Supplies BaseBEActivity with two fresh pages, EnterpriseHomeFragment and then UserFragment, and
 * sets the title text of its TitleView.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.support.v4.app.Fragment;

import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.base.BaseBEActivity;
import com.melbevia.zhyl.mvp.user.view.UserFragment;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseBEActivity extends BaseBEActivity {

    @Override
    public List<Fragment> getFragments() {
        // A new list and new fragment instances are built on every call.
        List<Fragment> list = new ArrayList<>();
        list.add(EnterpriseHomeFragment.newInstance());
        list.add(new UserFragment());
        return list;
    }

    @Override
    public void setTitleView(TitleView titleView) {
        titleView.setTitle("企业后台");
    }


}
