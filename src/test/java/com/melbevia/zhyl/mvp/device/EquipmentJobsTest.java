/*
 * Robolectric tests for the my-equipment screens, driven through the shared `Steps` helpers after
 * `Steps.fresh`. `addedDevice` walks from the main screen's me tab to the equipment list and opens
 * the add form. It checks the required-field toasts in order, then saves a device with a photo and
 * returns the list once the device shows. Both tests build on that list and rely on the screens
 * they opened staying alive and redrawing when server data changes. `reopen` closes everything and
 * opens one screen fresh, so rows in its maintenance list can be tapped without other live screens
 * redrawing it.
 */
package com.melbevia.zhyl.mvp.device;

import static com.melbevia.zhyl.mvp.device.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.TestServer;
import com.melbevia.zhyl.mvp.common.view.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My equipment: list, add/edit with its checks, details, warranty, maintenance log, delete. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentJobsTest {
    @Before
    public void fresh() {
        Steps.fresh();
    }

    private static void save(Activity form) {
        // The title bar's child at index 2 is the action button: on the list it opens the add
        // form, and on each form it saves.
        click(((ViewGroup) form.findViewById(R.id.title)).getChildAt(2));
    }

    /** Leaves every screen and opens this one again (live screens with text boxes keep redrawing each other). */
    private static Activity reopen(Activity screen) {
        // `closeAll` comes first so no other live screen redraws this one. The same intent reopens
        // the same device, and the wait for at least one maintenance row makes the caller's
        // `getChildAt(0)` non-null.
        closeAll();
        Activity again = open(screen.getClass(), screen.getIntent());
        TestServer.await(() -> ((RecyclerView) again.findViewById(R.id.rvMaintain)).getChildCount() > 0);
        return again;
    }

    /** The equipment list from the me page, after adding one piece through its form. */
    private static Activity addedDevice() throws Exception {
        Activity main = open(MainActivity.class, null);
        click(main, R.id.tvMainMe);
        click(main, R.id.layoutDevManage);
        Activity list = next();
        save(list);
        Activity form = next();
        // Saving an empty form is refused with the name message first; once the name is typed, the
        // model message follows, which proves the checks run in that order.
        save(form);
        assertEquals("必须填写设备名称", toast());
        type(form, R.id.etName, "彩超");
        save(form);
        assertEquals("必须填写设备型号", toast());
        type(form, R.id.etModel, "LOGIQ E9");
        type(form, R.id.etDepartment, "超声科");
        pickPhoto(form, R.id.layoutAddPhotos);
        save(form);
        waitToast("操作成功");
        // On success the form closes, and the list still open behind it picks up the new device
        // without being reopened.
        assertTrue(form.isFinishing());
        waitShown(list, "彩超");
        return list;
    }

    /** Add from the list (checks in order), open its details, edit it, delete it; its buttons then do nothing. */
    @Test
    public void addEditAndDeleteEquipment() throws Exception {
        login("13933330001");
        Activity list = addedDevice();
        // Row 0 is the device just added, since each test logs in with its own number after
        // `Steps.fresh`.
        tapRow(list, R.id.recyclerView, 0);
        Activity details = next();
        waitShown(details, "超声科");
        click(details, R.id.tvEdit);
        Activity edit = next();
        assertEquals("LOGIQ E9", ((TextView) edit.findViewById(R.id.etModel)).getText().toString());
        type(edit, R.id.etModel, "LOGIQ E10");
        save(edit);
        waitToast("操作成功");
        // The edit form saves, and both the live details page and the live list then show the new
        // model.
        waitShown(details, "LOGIQ E10");
        waitShown(list, "LOGIQ E10");
        click(details, R.id.tvDeleteDevice);
        waitToast("删除成功");
        // Deleting from the details closes it, and the list drops the device.
        assertTrue(details.isFinishing());
        TestServer.await(() -> !shown(list).contains("彩超"));

        // Reopening the details with the deleted device's intent loads nothing; none of the five
        // buttons may close the screen.
        Activity gone = open(details.getClass(), details.getIntent());  // its details no longer load
        for (int button : new int[]{R.id.tvEdit, R.id.tvEditDW, R.id.tvAddWP, R.id.tvAddDw, R.id.tvDeleteDevice})
            click(gone, button);
        assertFalse(gone.isFinishing());
    }

    /** Add and edit the warranty; add, edit and delete a maintenance log, from the details. */
    @Test
    public void warrantyAndMaintenanceLog() throws Exception {
        login("13933330002");
        Activity list = addedDevice();
        tapRow(list, R.id.recyclerView, 0);
        Activity details = next();
        waitShown(details, "彩超");

        click(details, R.id.tvAddWP);
        Activity warranty = next();
        type(warranty, R.id.etServiceName, "华东维修中心");
        type(warranty, R.id.etContacts, "李工");
        save(warranty);
        waitToast("操作成功");
        // The warranty form saves, and the still-open details page then shows the service name.
        waitShown(details, "华东维修中心");
        click(details, R.id.tvEditDW);
        warranty = next();
        assertEquals("李工", ((TextView) warranty.findViewById(R.id.etContacts)).getText().toString());
        type(warranty, R.id.etContacts, "赵工");
        save(warranty);
        waitToast("操作成功");
        waitShown(details, "赵工");

        click(details, R.id.tvAddDw);
        Activity log = next();
        type(log, R.id.etContent, "更换探头");
        save(log);
        waitToast("操作成功");
        waitShown(details, "更换探头");
        // The details are reopened before a row's edit button is tapped, so row 0 exists and is
        // the one log.
        Activity shown = reopen(details);
        click(((RecyclerView) shown.findViewById(R.id.rvMaintain)).getChildAt(0).findViewById(R.id.tvEdit));
        log = next();
        type(log, R.id.etContent, "更换探头线缆");
        save(log);
        waitToast("操作成功");
        waitShown(shown, "更换探头线缆");
        Activity again = reopen(shown);
        // A second reopen puts the edited log in row 0 again, and its delete button removes it.
        click(((RecyclerView) again.findViewById(R.id.rvMaintain)).getChildAt(0).findViewById(R.id.tvEdit));
        log = next();
        click(log, R.id.tvDeleteDevice);
        waitToast("删除成功");
        TestServer.await(() -> !shown(again).contains("更换探头线缆"));
        // The original content is a prefix of the edited content, so this one `assertFalse` shows
        // that neither version remains.
        assertFalse(shown(again).contains("更换探头"));
    }
}
