/*
 * Drives the data library the way a member does: each test logs in its own phone, goes from the
 * start screen into the library, and opens each later screen from the intent the app itself
 * started. Row taps reach the RecyclerView as touch events. Detail pages are checked only through
 * the intent that was started; they are never built.
 */
package com.melbevia.zhyl.mvp.home;

import static com.melbevia.zhyl.mvp.home.HomeFlow.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.common.view.MainActivity;
import com.melbevia.zhyl.mvp.home.view.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The data library (technical cases, list types, topics, subscribe), magazines and their issues. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class DataLibTest {
    @Before
    public void setUp() {
        HomeFlow.start();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * The home tile click only queues the DataLibActivity intent; open then takes that intent from
     * the started queue and builds the screen, so it must follow the click.
     */
    private DataLibActivity openLibrary(String phone) {
        login(phone);
        MainActivity main = show(MainActivity.class, null);
        click(main.findViewById(R.id.tvHomeZiliaoku));
        return open(DataLibActivity.class);
    }

    /** Taps the title button and waits for it to offer the opposite. */
    private void toggle(Activity screen, String from, String to) {
        click(find(screen.getWindow().getDecorView(), from));
        // find matches only a visible TextView with exactly that label, so the wait ends once the
        // button text has been swapped.
        waitFor(() -> find(screen.getWindow().getDecorView(), to) != null);
    }

    @Test
    public void technicalCasesListTypesAndTopicSubscription() {
        DataLibActivity library = openLibrary("13900000301");
        waitShown(library, "磁共振失超应急处理");
        waitShown(library, "医用设备故障率统计报告");  // the 科研报告 list holds its own type only
        tap(library, "CT球管打火故障分析");
        assertEquals("11", started(InfoDetailsActivity.class).getStringExtra("ubdeda"));
        click(library.findViewById(R.id.rlPics));
        TechnicalCaseListActivity topics = open(TechnicalCaseListActivity.class);
        tap(topics, "影像设备维修案例");
        TechnicalDetailsListActivity topic = open(TechnicalDetailsListActivity.class);
        waitShown(topic, "磁共振失超应急处理");
        assertFalse(shown(topic).contains("血液分析仪堵孔处理"));
        // Subscribing and then unsubscribing checks both directions of the button and leaves the
        // topic as it was found.
        toggle(topic, "订阅", "取消订阅");
        toggle(topic, "取消订阅", "订阅");
        tap(topic, "CT球管打火故障分析");
        started(InfoDetailsActivity.class);
    }

    @Test
    public void magazinesIssuesAndSubscription() {
        DataLibActivity library = openLibrary("13900000302");
        tap(library, "医疗装备维修月刊");
        MagazineListActivity magazine = open(MagazineListActivity.class);
        toggle(magazine, "订阅期刊", "取消订阅");
        tap(magazine, "医疗装备维修月刊");
        MagazineDetailsListActivity issues = open(MagazineDetailsListActivity.class);
        waitShown(issues, "血液分析仪堵孔处理");
        assertFalse(shown(issues).contains("监护仪血氧不准的排查"));
        tap(issues, "血液分析仪堵孔处理");
        assertEquals("13", started(InfoDetailsActivity.class).getStringExtra("ubdeda"));
    }
}
