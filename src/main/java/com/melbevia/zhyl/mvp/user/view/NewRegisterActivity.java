/*
 * Registration screen with two tabs of RegisterFragment, one per account kind. The base class
 * builds the pager from the lists below. The activity listens on the EventBus and closes itself
 * once a registration success event arrives.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.base.BaseViewPagerActivity;
import com.melbevia.zhyl.mvp.user.model.event.MsgUser;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class NewRegisterActivity extends BaseViewPagerActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered in onDestroy; without it the success
        // event would never close this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public NewRegisterActivity() {
    }

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        // The integer passed to each fragment selects its account kind and must line up by
        // position with the titles in getTitles.
        fragmentList.add(RegisterFragment.newInstance(1));
        fragmentList.add(RegisterFragment.newInstance(0));
        return fragmentList;
    }

    @Override
    public List<String> getTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("个人");
        titles.add("企业/医院");
        return titles;
    }

    @Override
    public void setTitleView(TitleView titleView) {
        titleView.setTitle("注册");
    }


    /**
     * Runs on the main thread only for events with the tag registerSucceed; the event's content is
     * not read, its arrival alone finishes the activity.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "registerSucceed")
    public void getMsg(MsgUser event) {
        finish();
    }
}
