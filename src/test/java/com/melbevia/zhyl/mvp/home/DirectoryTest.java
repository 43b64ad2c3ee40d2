/*
 * Checks the directory tabs for a guest and for a member. ORGS drives both tests: entry i belongs
 * to tab i + 1, because tab 0 holds the member row 张伟, which is waited for before any tab is
 * selected. A guest sees every tab, but a row tap only toasts and starts the login screen. A
 * logged-in member reaches each organisation's detail screen, built from the intent the app
 * started.
 */
package com.melbevia.zhyl.mvp.home;

import static com.melbevia.zhyl.mvp.home.HomeFlow.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RatingBar;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.mvp.common.view.MainActivity;
import com.melbevia.zhyl.mvp.home.view.*;
import com.melbevia.zhyl.mvp.user.view.MemberDetailsActivity;
import com.melbevia.zhyl.mvp.user.view.NewLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The directory with its login check and every organisation's detail page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class DirectoryTest {
    /** Row title, detail screen, a text the detail page shows. */
    private static final Object[][] ORGS = {
            {"市第一人民医院", HospitalDetailsActivity.class, "三级甲等"},
            {"华东医疗设备维修中心", ThirdDetailsActivity.class, "华东医疗设备维修中心"},
            {"浙医器械代理有限公司", DeAlerDetailsActivity.class, "浙医器械代理有限公司"},
            {"东方医疗器械制造厂", FirmtDetailsActivity.class, "东方医疗器械制造厂"},
            {"医学工程职业学院", SchoolDetailsActivity.class, "医学工程职业学院"},
            {"生物医学工程研究所", ResearchDetailsActivity.class, "生物医学工程研究所"},
            {"省药品监督管理局器械处", GovDetailsActivity.class, "省药品监督管理局器械处"},
            {"省医学装备协会", AssociatopmDetailsActivity.class, "省医学装备协会"},
            {"明德律师事务所", LawDetailsActivity.class, "明德律师事务所"},
            {"医疗器械检测认证中心", ApproveDetailsActivity.class, "医疗器械检测认证中心"}};

    @Before
    public void setUp() {
        HomeFlow.start();
        // Clearing the user entity makes each test start as a guest; the member test logs in by
        // itself.
        WEApplication.setUserEntity(null);
    }

    @After
    public void tearDown() {
        closeAll();
    }

    private DirectoryActivity openDirectory() {
        MainActivity main = show(MainActivity.class, null);
        click(main.findViewById(R.id.tvHomeMinglu));
        return open(DirectoryActivity.class);
    }

    @Test
    public void guestSeesEveryTabButMustLogInToOpenOne() {
        DirectoryActivity directory = openDirectory();
        waitShown(directory, "张伟");
        for (int i = 0; i < ORGS.length; i++) {
            tab(directory, i + 1);
            waitShown(directory, (String) ORGS[i][0]);
        }
        tap(directory, "市第一人民医院");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        started(NewLoginActivity.class);

        tab(directory, 3);  // the dealers' city filter: 杭州市 has none, 宁波市 has one
        // The filter button lives in the dealers' fragment, page 3 of the pager, so it is looked
        // up in that fragment's view rather than in the activity.
        View dealers = ((FragmentPagerAdapter) ((ViewPager) directory.findViewById(R.id.viewPager)).getAdapter()).getItem(3).getView();
        for (String city : new String[]{"杭州市", "宁波市"}) {
            click(dealers.findViewById(R.id.layoutSwitch1));
            // Each choose waits until the latest pop-up window is showing and holds the text, then
            // selects that row, so the province and then the city are picked in that order.
            choose("浙江省");
            choose(city);
            // The wait ends when presence matches the city: for 杭州市 the dealer must be gone, and
            // for 宁波市 it must be shown.
            waitFor(() -> shown(directory).contains("浙医器械代理有限公司") == city.equals("宁波市"));
        }
    }

    @Test
    public void memberOpensEachDetailPage() {
        login("13900000201");
        DirectoryActivity directory = openDirectory();
        tap(directory, "张伟");
        assertEquals("1", started(MemberDetailsActivity.class).getStringExtra("ubdeda"));
        for (int i = 0; i < ORGS.length; i++) {
            tab(directory, i + 1);
            tap(directory, (String) ORGS[i][0]);
            // The cast comes from the Object table; open takes the next started intent of that
            // class and builds the detail screen from it.
            @SuppressWarnings("unchecked")
            Activity detail = open((Class<? extends Activity>) ORGS[i][1]);
            waitShown(detail, (String) ORGS[i][2]);
            assertFalse(shown(detail).contains("null"));  // every field the page shows has a value
            if (detail instanceof ThirdDetailsActivity)
                assertEquals(4f, ((RatingBar) detail.findViewById(R.id.rbMe)).getRating(), 0f);
        }
    }
}
