/*
 * Runs user journeys that begin on the start screen, MainActivity built with no intent. The setup
 * leaves no user logged in, so each test either logs in its own phone first or stays a guest.
 * Posts are made through the app's API before or while the screen is open. Rows are tapped as a
 * finger would tap them, and each detail screen is checked through the intent the app started.
 */
package com.melbevia.zhyl.mvp.home;

import static com.melbevia.zhyl.mvp.home.HomeFlow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.mvp.common.view.MainActivity;
import com.melbevia.zhyl.mvp.home.view.*;
import com.melbevia.zhyl.mvp.news.view.NewsDetailActivity;
import com.melbevia.zhyl.mvp.user.view.MemberDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The home feed, home city, whole-site search and back offices, all from the start screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class HomeFeedTest {
    @Before
    public void setUp() {
        HomeFlow.start();
        WEApplication.setUserEntity(null);
    }

    @After
    public void tearDown() {
        closeAll();
    }

    private MainActivity start() {
        return show(MainActivity.class, null);
    }

    @Test
    public void feedAfterFailedFixLoadsMoreRefreshesAndOpensPost() {
        login("13900000101");
        for (int i = 0; i < 11; i++) post(0, "首页帖子" + i, "广东省", "广州市");
        // Location permission is granted before the start screen is built, so the screen finds it
        // already granted when it starts.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = start();
        waitShown(main, "首页帖子10");
        waitShown(main, "首页帖子0");  // the 11th row comes with the second page
        post(0, "刷新后的帖子", "广东省", "广州市");
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        // onRefresh is called on the fragment directly instead of through a pull gesture; the post
        // made after loading must then appear.
        home.onRefresh();
        waitShown(main, "刷新后的帖子");
        tap(main, "刷新后的帖子");
        Intent detail = started(DeviceDetailsActivity.class);
        // -1 is only the default, so a 0 here proves the extra was set to the post's type.
        assertEquals(0, detail.getIntExtra("intenttypekey", -1));
        assertNotNull(detail.getStringExtra("ubdeda"));
    }

    @Test
    public void cityPickerFiltersFeedAndAllClearsIt() {
        login("13900000102");
        post(0, "杭州的维修帖", "浙江省", "杭州市");
        post(0, "南京的维修帖", "江苏省", "南京市");
        MainActivity main = start();
        click(main.findViewById(R.id.tvLocation));
        AllCityPickerActivity picker = open(AllCityPickerActivity.class);
        ListView cities = (ListView) find(picker.getWindow().getDecorView(), "杭州").getParent();
        // The click goes to list position 6 of the picker's ListView, found as the parent of the
        // 杭州 row; picking a city must finish the picker.
        cities.performItemClick(null, 6, 6);
        assertTrue(picker.isFinishing());
        waitShown(main, "杭州的维修帖");
        assertFalse(shown(main).contains("南京的维修帖"));
        click(main.findViewById(R.id.tvLocation));
        AllCityPickerActivity all = open(AllCityPickerActivity.class);
        click(all, "全部");
        waitShown(main, "南京的维修帖");
        // After 全部 is picked, the location label itself reads 全部.
        assertNotNull(find(main.getWindow().getDecorView(), "全部"));
    }

    @Test
    public void searchGroupsResultsAndOpensEachKind() {
        login("13900000103");
        post(0, "医用CT维修求助", "广东省", "广州市");
        MainActivity main = start();
        click(main.findViewById(R.id.ivSearch));
        SearchWholeSiteCategoryActivity search = open(SearchWholeSiteCategoryActivity.class);
        click(search.findViewById(R.id.tvSearch));  // no keyword: nothing is asked
        assertEquals(0, search.getAdapter().getData().size());
        ((EditText) search.findViewById(R.id.etTitle)).setText(" 医 ");
        // The keyword, with spaces around 医, must still give grouped results.
        click(search.findViewById(R.id.tvSearch));
        waitShown(search, "行业名录");
        assertTrue(shown(search).contains("科教资讯"));
        // The heading's parent is the group row, whose own tvMore opens the full list of that
        // group; tap walks up from it to the RecyclerView.
        View row = (View) find(search.getWindow().getDecorView(), "行业名录").getParent();
        tap(row.findViewById(R.id.tvMore));
        SearchActivity more = open(SearchActivity.class);
        tap(more, "医学工程职业学院");
        assertEquals("501", started(SchoolDetailsActivity.class).getStringExtra("ubdeda"));
        // Each entry holds a keyword, a type extra, a row text and a detail screen; SearchActivity
        // is built directly with those extras rather than through the more link.
        Object[][] kinds = {{"故障分析", 1, "CT球管打火故障分析", InfoDetailsActivity.class},
                {"维保新规", 1, "医疗设备维保新规发布", NewsDetailActivity.class},
                {"华东", 3, "华东医疗设备维修中心", MemberDetailsActivity.class},
                {"医用CT", 4, "医用CT维修求助", DeviceDetailsActivity.class}};
        for (Object[] kind : kinds) {
            SearchActivity list = show(SearchActivity.class, new Intent(main, SearchActivity.class)
                    .putExtra("keyword", (String) kind[0]).putExtra("type", (int) kind[1]));
            tap(list, (String) kind[2]);
            assertNotNull(started((Class) kind[3]).getStringExtra("ubdeda"));
        }
    }

    @Test
    public void backOfficesOpenOnlyWithPermission() {
        MainActivity main = start();
        assertEquals(View.GONE, main.findViewById(R.id.ivEnterprise).getVisibility());
        // A GONE view still handles performClick, so the click shows the no-permission toast.
        click(main.findViewById(R.id.ivEnterprise));
        assertEquals("暂无权限查看", ShadowToast.getTextOfLatestToast());
        // Resetting the toasts makes the next assertion depend on the franchisee click alone, not
        // on the toast just seen.
        ShadowToast.reset();
        click(main.findViewById(R.id.ivFranchisee));
        assertEquals("暂无权限查看", ShadowToast.getTextOfLatestToast());

        login("13800000003");  // a member with both permissions; the home page rebuilds on updateUser
        post(3, "派单：CT球管更换", "浙江省", "杭州市");
        // The wait runs until the refreshed home page shows the enterprise icon; the null check
        // covers a lookup made while the page is being rebuilt.
        waitFor(() -> main.findViewById(R.id.ivEnterprise) != null && main.findViewById(R.id.ivEnterprise).isShown());
        click(main.findViewById(R.id.ivEnterprise));
        waitShown(open(NewEnterpriseBEActivity.class), "派单：CT球管更换");
        click(main.findViewById(R.id.ivFranchisee));
        NewFranchiseeActivity join = open(NewFranchiseeActivity.class);
        waitShown(join, "派单：CT球管更换");
        assertTrue(shown(join).contains("浙江省杭州市\n"));  // a post has no county: nothing follows the city
        assertTrue(shown(join).contains("剩余 2天 23:"));  // three days to take a new post
    }
}
