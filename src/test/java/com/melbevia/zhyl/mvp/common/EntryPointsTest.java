package com.melbevia.zhyl.mvp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.TestServer;
import com.melbevia.zhyl.mvp.home.view.PartsListActivity;
import com.melbevia.zhyl.mvp.home.view.PartslibraryActivity;
import com.melbevia.zhyl.mvp.socialization.Member;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The scanner (a typed code stands in for the camera) and customer service (the IM stand-in says it is not there). */
@RunWith(RobolectricTestRunner.class)
public class EntryPointsTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void close() throws Exception {
        // Closes what Member opened, so each test starts fresh.
        Member.close();
    }

    @Test
    public void scanFillsThePartsSearch() {
        PartslibraryActivity parts = Member.open(PartslibraryActivity.class, null);
        // The test switches the pager to page 1 before looking up ivScan.
        parts.mViewPager.setCurrentItem(1);
        // A condition that is already true just runs the main looper once so the page change
        // settles.
        TestServer.await(() -> true);
        Member.press(parts.findViewById(R.id.ivScan));
        Activity scan = Member.next(parts);
        Member.press(scan.findViewById(R.id.tvSubmit));
        // An empty code shows this toast and keeps the scanner open.
        assertEquals("请输入配件号码", ShadowToast.getTextOfLatestToast());
        ((EditText) scan.findViewById(R.id.etCode)).setText("5336782");
        Member.press(scan.findViewById(R.id.tvSubmit));
        assertTrue(scan.isFinishing());
        // The code posted under the tag "ScanActivity" ends up in the parts screen's field.
        assertEquals("5336782", ((EditText) parts.findViewById(R.id.etCode)).getText().toString());
        // The search button is found inside the field's grandparent, not by a lookup over the
        // whole window.
        Member.press(((View) parts.findViewById(R.id.etCode).getParent().getParent()).findViewById(R.id.tvSubmit));
        Intent search = shadowOf(parts).getNextStartedActivity();
        assertEquals(PartsListActivity.class.getName(), search.getComponent().getClassName());
        // The started search carries the typed code as partsNo in its url.
        assertEquals("/docapi/sparePart/getSparePartListByPartsNo?partsNo=5336782", search.getStringExtra("url"));
    }

    @Test
    public void customerService() {
        // Logs a member in before opening the main screen.
        Member.login("13933330001");
        Activity main = Member.circles();
        Member.press(main.findViewById(R.id.tvMainMe));
        Member.press(main.findViewById(R.id.layoutMePhone));
        assertEquals("即时通讯服务不可用", ShadowToast.getTextOfLatestToast());
    }
}
