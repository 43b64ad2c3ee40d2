/*
 * Supplies BaseBEActivity with two fresh pages, FranchiseeHomeFragment and then UserFragment. It
 * also configures the TitleView with its title text and a right-hand icon.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.support.v4.app.Fragment;
import android.view.View;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.base.BaseBEActivity;
import com.melbevia.zhyl.mvp.user.view.UserFragment;

import java.util.ArrayList;
import java.util.List;

public class FranchiseeBEActivity extends BaseBEActivity {

    @Override
    public List<Fragment> getFragments() {
        // A new list and new fragment instances are built on every call, in the order the pages
        // are listed.
        List<Fragment> list = new ArrayList<>();
        list.add(FranchiseeHomeFragment.newInstance());
        list.add(new UserFragment());
        return list;
    }

    @Override
    public void setTitleView(TitleView titleView) {
        titleView.setTitle("加盟商后台");
        // The icon is set before a click listener is registered on the same right-hand slot.
        titleView.setRightRes(R.drawable.ic_group_msg);
        titleView.setRightCilckListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
