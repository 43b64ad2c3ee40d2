package com.melbevia.zhyl.mvp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.TestServer;
import com.melbevia.zhyl.mvp.common.view.MainActivity;
import com.melbevia.zhyl.mvp.home.view.HomeFragment;
import com.melbevia.zhyl.mvp.socialization.view.IMFragment;
import com.melbevia.zhyl.mvp.socialization.view.SocializationFragment;
import com.melbevia.zhyl.mvp.user.view.UserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: MainActivity builds its four pages and the bottom bar switches them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static {
        TestServer.start();
    }

    @Test
    public void bottomBarSwitchesTheFourPages() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vpMain);
        Class<?>[] pages = {HomeFragment.class, SocializationFragment.class, IMFragment.class, UserFragment.class};
        int[] tabs = {R.id.tvMainHome, R.id.tvMainGroup, R.id.tvMainIm, R.id.tvMainMe};
        // Walks the tabs backwards, ending on home, so each click after the first leaves the page
        // the previous click picked.
        for (int i = tabs.length - 1; i >= 0; i--) {
            activity.findViewById(tabs[i]).performClick();
            // Runs the main looper once so the click's page change is done before the checks.
            TestServer.await(() -> true);
            assertEquals(i, pager.getCurrentItem());
            assertTrue(activity.findViewById(tabs[i]).isSelected());
            // Assumes the fragment manager lists the pages in pager order.
            assertTrue(pages[i].isInstance(activity.getSupportFragmentManager().getFragments().get(i)));
        }
    }
}
