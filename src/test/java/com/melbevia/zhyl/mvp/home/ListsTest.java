/*
 * Drives the home section's lists under Robolectric with the helpers imported from HomeFlow. After
 * a login, posts are seeded with post() and then checked on the repair list, on the two-tab parts
 * list and through the repair list's city, category and brand pop-ups. A new post's place is
 * picked in a province-then-city dialog, and the web page screen and the screens nothing opens are
 * built directly. HomeFlow.start() and closeAll() run around every test, and the tall screen
 * qualifier gives long lists room to show their rows.
 */
package com.melbevia.zhyl.mvp.home;

import static com.melbevia.zhyl.mvp.home.HomeFlow.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.common.view.MainActivity;
import com.melbevia.zhyl.mvp.common.view.WebViewActivity;
import com.melbevia.zhyl.mvp.home.view.*;
import com.melbevia.zhyl.mvp.home.widge.HomeOutfitView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/** The repair and parts lists with their filter pop-ups, the province/city dialog, the web page screen, and the screens nothing opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class ListsTest {
    @Before
    public void setUp() {
        HomeFlow.start();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void repairAndPartsListsByType() {
        // Type 0 goes under the repair icon and types 1 and 2 under the send icon's two tabs; the
        // assertions below check that each screen leaves out the others.
        login("13900000401");
        post(0, "南京CT维修", "江苏省", "南京市");
        post(1, "求购GE球管", "江苏省", "南京市");
        post(2, "出售监护仪主板", "江苏省", "南京市");
        MainActivity main = show(MainActivity.class, null);
        click(main.findViewById(R.id.ivHomeRepair));
        DeviceListListActivity repairs = open(DeviceListListActivity.class);
        waitShown(repairs, "南京CT维修");
        assertFalse(shown(repairs).contains("求购GE球管"));
        tap(repairs, "南京CT维修");
        started(DeviceDetailsActivity.class);
        click(main.findViewById(R.id.ivHomeSend));
        BuyAndrSellListActivity parts = open(BuyAndrSellListActivity.class);
        waitShown(parts, "求购GE球管");
        // Tab 1 must show the type 2 post and neither the type 1 nor the type 0 title.
        tab(parts, 1);
        waitShown(parts, "出售监护仪主板");
        assertFalse(shown(parts).contains("求购GE球管"));
        assertFalse(shown(parts).contains("南京CT维修"));
    }

    @Test
    public void repairListFiltersByCityCategoryAndBrandPopups() {
        login("13900000402");
        // Only 苏州GE的CT passes all three filters below; the city step drops 成都GE的CT, the category
        // step 苏州生化分析仪 and the brand step 苏州西门子CT, one each.
        post(0, "苏州GE的CT", "江苏省", "苏州市", "1", "11", "1");
        post(0, "苏州西门子CT", "江苏省", "苏州市", "1", "11", "2");
        post(0, "苏州生化分析仪", "江苏省", "苏州市", "2", "21", "2");
        post(0, "成都GE的CT", "四川省", "成都市", "1", "11", "1");
        DeviceListListActivity repairs = show(DeviceListListActivity.class, new Intent().putExtra("intenttypekey", 0));
        waitShown(repairs, "成都GE的CT");
        click(repairs.findViewById(R.id.layoutSwitch1));
        choose("江苏省");
        choose("苏州市");
        filtered(repairs, "成都GE的CT");
        click(repairs.findViewById(R.id.layoutSwitch2));
        choose("影像设备");
        choose("CT");
        filtered(repairs, "苏州生化分析仪");
        click(repairs.findViewById(R.id.layoutSwitch3));
        choose("GE");
        filtered(repairs, "苏州西门子CT");
        click(repairs.findViewById(R.id.layoutSwitch2));  // another genre tapped, closed without a sub-genre
        choose("检验设备");
        click(repairs.findViewById(R.id.layoutSwitch2));
        click(repairs.findViewById(R.id.layoutSwitch1));
        // Moving the city to 四川省成都市 must bring 成都GE的CT back; it shares 苏州GE的CT's category and
        // brand, so this also checks that the abandoned genre choice above did not hide it.
        choose("四川省");
        choose("成都市");
        waitFor(() -> shown(repairs).contains("成都GE的CT"));
    }

    /** Waits for the reloaded list: the kept post shown, the dropped one not. */
    private static void filtered(Activity screen, String dropped) {
        // Both halves sit in one condition, so a list that still holds the old rows during its
        // reload does not pass.
        waitFor(() -> shown(screen).contains("苏州GE的CT") && !shown(screen).contains(dropped));
    }

    /** The post's place, picked by full name, is the one the home feed's city filter asks for. */
    @Test
    public void postLocationPickedProvinceThenCity() {
        login("13900000403");
        CreateDeviceActivity create = show(CreateDeviceActivity.class, new Intent().putExtra("intenttypekey", 0));
        click(create.findViewById(R.id.tvLocation));
        // The province comes first because the city is picked in the dialog opened after it; the
        // field then reads both full names joined with no separator.
        pickInDialog("浙江省");
        pickInDialog("宁波市");
        assertEquals("浙江省宁波市", ((TextView) create.findViewById(R.id.tvLocation)).getText().toString());
        ((TextView) create.findViewById(R.id.etContent)).setText("宁波的CT维修");
        click(create.findViewById(R.id.tvCommit));
        waitFor(create::isFinishing);
        MainActivity main = show(MainActivity.class, null);
        click(main.findViewById(R.id.tvLocation));
        AllCityPickerActivity picker = open(AllCityPickerActivity.class);
        // The city row is clicked through its ListView, so the list's item-click listener runs.
        TextView ningbo = HomeFlow.find(picker.getWindow().getDecorView(), "宁波");
        ((ListView) ningbo.getParent()).performItemClick(ningbo, ((ListView) ningbo.getParent()).getPositionForView(ningbo), 0);
        // The new post showing in the feed filtered by 宁波 shows that the saved place matches what
        // the city picker sends.
        waitShown(main, "宁波的CT维修");
    }

    private static void pickInDialog(String item) {
        // Reads the latest alert dialog, so it must follow the click that opened it; the item must
        // be in the adapter, matched by equals from position 0 upward.
        ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
        int position = 0;
        while (!item.equals(list.getAdapter().getItem(position))) position++;
        // The listener gets a null row view, with the position doubling as the id.
        list.performItemClick(null, position, position);
        waitFor(() -> true);
    }

    @Test
    public void webPageOpensItsAddress() {
        String url = "http://127.0.0.1/express?no=SF100";
        // The address goes in the url extra and must come back unchanged as the last URL the
        // WebView loaded.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", url)).setup().get();
        WebView view = find(web.getWindow().getDecorView(), WebView.class);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void screensNothingOpensStillOpen() {
        Class<?>[] screens = {HospitalActivity.class, ThirdActivity.class, TrainActivity.class, EnterpriseBEActivity.class,
                FranchiseeBEActivity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen).setup().get();
            assertFalse(screen.getSimpleName(), activity.isFinishing());
            // ThirdActivity must also show 维修方 somewhere under its title view.
            if (screen == ThirdActivity.class) {
                ArrayList<View> title = new ArrayList<>();
                activity.findViewById(R.id.titleView).findViewsWithText(title, "维修方", View.FIND_VIEWS_WITH_TEXT);
                assertFalse(title.isEmpty());
            }
        }
        // The list opened with intenttypekey 11 must load its rows, and a HomeOutfitView built on
        // that screen must have children of its own.
        Activity list = show(ImgTitle2MenuListListActivity.class, new Intent().putExtra("intenttypekey", 11));
        waitShown(list, "浙医器械代理有限公司");
        assertTrue(new HomeOutfitView(list).getChildCount() > 0);
    }

    /**
     * Depth-first, pre-order search: the root first, then each child in order, so the first match
     * in layout order wins; null when nothing matches.
     */
    private static <T extends View> T find(View root, Class<T> kind) {
        if (kind.isInstance(root)) return kind.cast(root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), kind);
                if (found != null) return found;
            }
        }
        return null;
    }
}
