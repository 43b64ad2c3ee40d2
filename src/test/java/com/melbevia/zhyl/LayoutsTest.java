/*
 * Lists the layout files from the source folder, maps each name to its R.layout id by reflection,
 * and inflates it into a throwaway parent. Failures are gathered so one run reports them all.
 */
package com.melbevia.zhyl;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Every layout inflates with the app's theme: a missing view class, resource or attribute fails it. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        // The path is relative, so the test has to run from the module folder.
        String[] files = new File("src/main/res/layout").list();
        for (String file : files) {
            String name = file.replace(".xml", "");
            try {
                // A file named a.xml is looked up as the field R.layout.a.
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(activity), false);
            } catch (RuntimeException e) {
                // Only RuntimeExceptions are collected, so other errors stop the test at once.
                failed.add(name + ": " + e);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
        // Keeps the test from passing on a listing that is nearly empty.
        assertTrue(files.length > 138);
    }
}
