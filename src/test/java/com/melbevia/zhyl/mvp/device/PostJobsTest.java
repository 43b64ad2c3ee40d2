/*
 * Robolectric tests for posts, run through `Steps` helpers after `Steps.fresh`. They switch
 * members with `login`, so one member posts, often through `Steps.post`, and another views,
 * comments or offers. `mainMenu` opens the add menu on the main screen and returns the form
 * started by the chosen item. `details` builds the intent that the details screen reads, carrying
 * the post id and type. Server answers arrive asynchronously, so the tests wait on toasts or shown
 * text rather than asserting at once.
 */
package com.melbevia.zhyl.mvp.device;

import static com.melbevia.zhyl.mvp.device.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbevia.zhyl.R;
import com.suke.widget.SwitchButton;
import com.melbevia.zhyl.mvp.common.view.MainActivity;
import com.melbevia.zhyl.mvp.home.view.CreateDeviceActivity;
import com.melbevia.zhyl.mvp.home.view.CreateOrderSucceedActivity;
import com.melbevia.zhyl.mvp.home.view.DeviceDetailsActivity;
import com.melbevia.zhyl.mvp.user.view.MySubmitProjectDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Posts: create, the created page, details, comments, offers, my posts. */
@RunWith(RobolectricTestRunner.class)
public class PostJobsTest {
    @Before
    public void fresh() {
        Steps.fresh();
    }

    private static Activity mainMenu(int item) {
        Activity main = open(MainActivity.class, null);
        // The add button must be clicked before the menu item exists to be clicked; `next` returns
        // the activity that item starts.
        click(main, R.id.tvMainAdd);
        click(main, item);
        return next();
    }

    /**
     * The post id goes under the "ubdeda" extra and the type under "intenttypekey"; the tests pass
     * the same type number they gave to `post`.
     */
    private static Intent details(String maintainId, int type) {
        return new Intent(RuntimeEnvironment.getApplication(), DeviceDetailsActivity.class)
                .putExtra("ubdeda", maintainId).putExtra("intenttypekey", type);
    }

    /** A repair post from the add menu with the clipboard text, pickers, photo and budget; then the other types. */
    @Test
    public void createPostOfEachType() throws Exception {
        login("13922220001");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is filled before the form opens, so the form copies its text into the
        // content field.
        clip.setPrimaryClip(ClipData.newPlainText("", "CT开机报错"));
        Activity create = mainMenu(R.id.tvMainRepair);
        assertEquals("CT开机报错", ((TextView) create.findViewById(R.id.etContent)).getText().toString());
        click(create, R.id.tvShowInfo);
        // Picking the second-level category before the first is refused with a toast.
        click(create, R.id.layoutSelectGenre2);
        assertEquals("请先选择一级分类", toast());
        click(create, R.id.layoutSelectGenre1);
        // The first row of each picker is taken; the form then shows that category and brand.
        tapRow(next(), R.id.rvList, 0);
        click(create, R.id.layoutSelectBrand);
        tapRow(next(), R.id.rvList, 0);
        waitShown(create, "影像设备");
        waitShown(create, "GE");
        pickPhoto(create, R.id.layoutAddPhotos);
        click(create, R.id.layoutSelectOffer);
        dialog("1000", "确定");
        // The dialog's "1000" reads back as "1000.0", so the value passes through a floating-point
        // number before it is shown.
        assertEquals("1000.0", ((TextView) create.findViewById(R.id.etPrice)).getText().toString());
        type(create, R.id.etMaxPrice, "2000");
        ((SwitchButton) create.findViewById(R.id.switchUrgent)).toggle(false);
        click(create, R.id.tvCommit);
        waitToast("发布成功");
        // After posting, the clipboard is either cleared or holds no text.
        assertTrue(clip.getPrimaryClip() == null || clip.getPrimaryClip().getItemAt(0).getText() == null);
        Activity created = next();
        assertEquals(CreateOrderSucceedActivity.class, created.getClass());
        waitShown(created, "张工");
        click(created, R.id.layoutCheckCreateDetails);
        DeviceDetailsActivity shown = next();
        waitShown(shown, "CT开机报错");
        // The failure message is the page's shown text, which helps when the brand label or
        // urgency icon is missing.
        assertTrue(shown(shown), shown(shown).contains("设备品牌:GE") && shown.findViewById(R.id.ivUrgency).isShown());
        closeAll();

        for (int item : new int[]{R.id.tvMainBuy, R.id.tvMainSell, R.id.tvMainSend}) {
            Activity other = mainMenu(item);
            type(other, R.id.etContent, "类型" + item);
            // The dispatch form is also given contacts, a phone number and an address.
            if (item == R.id.tvMainSend) {
                type(other, R.id.etContacts, "王主任");
                type(other, R.id.etTel, "13922220001");
                type(other, R.id.etAddress, "市一医院");
            }
            click(other, R.id.tvCommit);
            waitToast("发布成功");
            closeAll();
        }
    }

    /** Another member's post shows its numbers as dial links, chat and share answer; comment and reply. */
    @Test
    public void postDetailsAndComments() {
        login("13922220002");
        // The phone number in the content becomes a clickable span; tapping the first span starts
        // a dial intent with a `tel:` URI.
        String id = post(0, "B超无图像 请联系13922220002");
        login("13922220003");
        DeviceDetailsActivity details = open(DeviceDetailsActivity.class, details(id, 0));
        waitShown(details, "B超无图像");
        TextView content = (TextView) details.findViewById(R.id.tvContent);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        assertEquals("android.intent.action.DIAL tel:13922220002", nextName());
        // The title bar's child at index 2 is the chat action; with no messaging service it only
        // toasts.
        click(((ViewGroup) details.findViewById(R.id.titleView)).getChildAt(2));
        assertEquals("即时通讯服务不可用", toast());
        click(details, R.id.tvShare);
        // Choosing the WeChat friend option without WeChat installed ends in a toast.
        dialog(null, "微信好友");
        assertEquals("请先安装微信", toast());

        click(details, R.id.tvWords);
        dialog("是探头坏了吗", "提交");
        waitShown(details, "是探头坏了吗");
        // Tapping the first comment row opens a reply dialog, and the reply then shows on the
        // page.
        tapRow(details, R.id.rvCommon, 0);
        dialog("可能是", "提交");
        waitShown(details, "可能是");
    }

    /** An offer on another member's post (hasCase first, price required); the second try is refused; edit it. */
    @Test
    public void submitAndEditOffer() {
        login("13922220004");
        String id = post(0, "监护仪黑屏");
        login("13922220005");
        DeviceDetailsActivity details = open(DeviceDetailsActivity.class, details(id, 0));
        waitShown(details, "监护仪黑屏");
        click(details, R.id.tvSubmit);
        Activity form = next();
        type(form, R.id.etContent, "上门更换电源板");
        click(form, R.id.tvCommit);
        // Content alone is not enough; committing without a price is refused.
        assertEquals("请输入报价", toast());
        click(form, R.id.layoutSelectOffer);
        dialog("19.99", "确定");
        click(form, R.id.tvCommit);
        waitToast("发布成功");
        MySubmitProjectDetailsActivity mine = next();
        waitShown(mine, "上门更换电源板");
        waitShown(mine, "参考报价: 19.99");  // to the nearest cent

        // The same member opening the post again is refused a second offer at the submit button,
        // before any form opens.
        Activity again = open(DeviceDetailsActivity.class, details(id, 0));
        waitShown(again, "监护仪黑屏");
        click(again, R.id.tvSubmit);
        waitToast("您已提交过方案");

        // The offer is edited from my offer page, which is still open, and that page shows the new
        // text.
        click(mine, R.id.tvEditSubmit);
        Activity edit = next();
        assertEquals("上门更换电源板", ((TextView) edit.findViewById(R.id.etContent)).getText().toString());
        type(edit, R.id.etContent, "更换电源板并保修");
        click(edit, R.id.tvCommit);
        waitToast("发布成功");
        waitShown(mine, "更换电源板并保修");
    }

    /** My posts by type from the me page; a post with its offers; re-post prefilled with its place; cancel. */
    @Test
    public void myPostsWithOffers() {
        login("13922220006");
        // The province and city given here come back joined with no separator in the re-post
        // form's location field.
        String buy = post(1, "求购CT球管", "浙江省", "宁波市");
        post(2, "出售旧探头");
        login("13922220007");
        offer(buy, 50000);
        login("13922220006");
        Activity main = open(MainActivity.class, null);
        click(main, R.id.tvMainMe);
        // My posts list shows posts of both types.
        click(main, R.id.tvMeCreate);
        Activity list = next();
        waitShown(list, "求购CT球管");
        waitShown(list, "出售旧探头");
        tapRow(list, R.id.rvList, "求购CT球管");
        Activity post = next();
        // The offer from the second member shows on the post page under that member's name.
        waitShown(post, "用户0007");
        click(post, R.id.tvReCreate);
        CreateDeviceActivity again = next();
        assertEquals("求购CT球管", ((TextView) again.findViewById(R.id.etContent)).getText().toString());
        assertEquals("浙江省宁波市", ((TextView) again.findViewById(R.id.tvLocation)).getText().toString());
        // The post page is still live after the re-post form opened, so it can cancel the post
        // directly.
        click(post, R.id.tvCancelCreate);
        dialog(null, "确定");
        waitToast("取消发布成功");
    }
}
