/*
 * Drives the parts library opened from the home screen, and checks that both of its tabs end in
 * the parts list and that a row there opens a part's page. On the filter tab, first and second
 * category, brand and model are picked in picker screens before the search; on the number tab, a
 * typed or scanned number is searched. tab() reopens the home screen and the library for each
 * lookup and hands back the wanted fragment's view, on which pick() and toast() then act.
 */
package com.melbevia.zhyl.mvp.home;

import static com.melbevia.zhyl.mvp.home.HomeFlow.*;
import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.common.view.MainActivity;
import com.melbevia.zhyl.mvp.home.view.*;
import com.melbevia.zhyl.mvp.user.view.ScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Parts by category, brand and model (with their pickers), parts by number and a part's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class PartsTest {
    @Before
    public void setUp() {
        HomeFlow.start();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Takes the first fragment of the given class that the manager holds; get() fails the test
     * when there is none.
     */
    private View tab(Class<? extends Fragment> kind) {
        MainActivity main = show(MainActivity.class, null);
        click(main.findViewById(R.id.tvHomePeijianku));
        FragmentActivity library = open(PartslibraryActivity.class);
        return library.getSupportFragmentManager().getFragments().stream().filter(kind::isInstance).findFirst().get().getView();
    }

    /**
     * The picker must finish once its row is tapped; the filter's text fields are read only after
     * that.
     */
    private void pick(View filter, int layout, Class<? extends android.app.Activity> picker, String item) {
        click(filter.findViewById(layout));
        android.app.Activity screen = open(picker);
        tap(screen, item);
        assertTrue(screen.isFinishing());
    }

    private void toast(View view, String message) {
        // Resetting first keeps an older toast with the same text from passing; a click that shows
        // no toast leaves null and fails.
        ShadowToast.reset();
        click(view);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void byCategoryBrandAndModel() {
        View filter = tab(PartsLibrayByFilterFragment.class);
        // Second category and model both need a first category; submitting with nothing chosen
        // asks for the brand.
        toast(filter.findViewById(R.id.layoutSelectGenre2), "请先选择一级分类");
        toast(filter.findViewById(R.id.layoutSelectModel), "请先选择一级分类");
        toast(filter.findViewById(R.id.tvSubmit), "请选择品牌");
        pick(filter, R.id.layoutSelectGenre1, SelectGenre1Activity.class, "影像设备");
        pick(filter, R.id.layoutSelectGenre2, SelectGenre2Activity.class, "CT");
        pick(filter, R.id.layoutSelectBrand, SelectBrandActivity.class, "GE");
        pick(filter, R.id.layoutSelectModel, SelectModelActivity.class, "Optima CT540");
        assertEquals("影像设备", ((TextView) filter.findViewById(R.id.tvSelectGenre1)).getText().toString());
        assertEquals("Optima CT540", ((TextView) filter.findViewById(R.id.tvSelectModel)).getText().toString());
        click(filter.findViewById(R.id.tvSubmit));
        PartsListActivity parts = open(PartsListActivity.class);
        waitShown(parts, "配件号：5336782");
        // SOMATOM go.Up, the result for number 10763418 in the test below, must not be in this
        // filtered list.
        assertFalse(shown(parts).contains("SOMATOM go.Up"));
        tap(parts, "配件号：5336782");
        PartsLibrayDetailActivity part = open(PartsLibrayDetailActivity.class);
        waitShown(part, "CT球管冷却风扇组件");
        // The part's page also lists Optima CT520 besides the model that was chosen.
        assertTrue(shown(part).contains("Optima CT520"));
        // a new first category clears the choices below it
        pick(filter, R.id.layoutSelectGenre1, SelectGenre1Activity.class, "检验设备");
        // The brand field is emptied, so submit is refused again.
        assertEquals("", ((TextView) filter.findViewById(R.id.tvSelectBrand)).getText().toString());
        toast(filter.findViewById(R.id.tvSubmit), "请选择品牌");
    }

    @Test
    public void byTypedOrScannedNumber() {
        View search = tab(PartsLibraySearchFragment.class);
        toast(search.findViewById(R.id.tvSubmit), "请输入配件号码");
        ((EditText) search.findViewById(R.id.etCode)).setText("10763418");
        click(search.findViewById(R.id.tvSubmit));
        waitShown(open(PartsListActivity.class), "SOMATOM go.Up");
        click(search.findViewById(R.id.ivScan));
        ScanActivity scan = open(ScanActivity.class);
        ((EditText) scan.findViewById(R.id.etCode)).setText("BC30-20-78345");
        click(scan.findViewById(R.id.tvSubmit));
        assertEquals("BC30-20-78345", ((EditText) search.findViewById(R.id.etCode)).getText().toString());
        click(search.findViewById(R.id.tvSubmit));
        waitShown(open(PartsListActivity.class), "BC-5390");
    }
}
