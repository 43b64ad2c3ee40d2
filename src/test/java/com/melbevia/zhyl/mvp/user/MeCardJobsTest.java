/*
 * Robolectric tests of the "me" page's member card, collections and customer service entries. The
 * card test meets the create form's checks in the order set by FIELDS, VALUES and CHECKS, views
 * and shares the card, then switches to a second member who collects it. tapUntilStarted taps an
 * entry again and again until a screen starts, since the card entry acts only once its data has
 * loaded.
 */
package com.melbevia.zhyl.mvp.user;

import static com.melbevia.zhyl.mvp.user.MeSession.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.TestServer;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.mvp.common.view.MainActivity;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;
import com.melbevia.zhyl.mvp.user.view.CollectListActivity;
import com.melbevia.zhyl.mvp.user.view.MyCardCollectActivity;
import com.melbevia.zhyl.mvp.user.view.MyCardDetailActivity;
import com.melbevia.zhyl.mvp.user.view.MyCardEditActivity;
import com.melbevia.zhyl.mvp.user.view.MyCardNoDataActivity;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Member cards, sharing, customer service and collections from the "me" page. */
@RunWith(RobolectricTestRunner.class)
public class MeCardJobsTest {
    /**
     * Parallel arrays: index i pairs a field, the value typed into it and the toast shown when it
     * is the first empty field; their order must match the form's check order and all three must
     * keep the same length.
     */
    private static final int[] FIELDS = {R.id.etUserName, R.id.etCompanyName, R.id.etJob, R.id.etPhone, R.id.etWechat,
            R.id.etEMail, R.id.etIntro, R.id.etAddress};
    private static final String[] VALUES = {"王强", "华东医疗", "工程师", "13766600000", "wq2020", "wq@example.com", "十年经验", "杭州"};
    private static final String[] CHECKS = {"请输入姓名", "请输入公司名称", "请输入职位", "请输入手机号", "请输入微信号", "请输入邮箱",
            "请输入个人简介", "请输入地址"};

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void close() {
        closeAll();
    }

    /** Taps the "me" page entry until the loaded page starts a screen (the card entry waits for its data). */
    private static void tapUntilStarted(Activity main, int id) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The loop above drains intents already recorded, so this check sees only one started by
        // these taps; peek leaves it in place for follow to take.
        TestServer.await(() -> {
            main.findViewById(id).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
    }

    /** No card yet, the form's checks in order, the created card, sharing it; another member collects it. */
    @Test
    public void createViewShareCollectCard() throws Exception {
        UserModel me = member();
        Activity main = open(MainActivity.class, null);
        click(main, R.id.tvMainMe);
        awaitShown(main, me.nickName);
        tapUntilStarted(main, R.id.layoutMeMemberCard);
        // With no card yet, the entry opens the empty-card screen.
        Activity none = follow(MyCardNoDataActivity.class);
        click(none, R.id.tvAdd);
        Activity edit = follow(MyCardEditActivity.class);
        click(edit, R.id.tvAdd);
        awaitToast("请添加头像");
        BGASortableNinePhotoLayout head = edit.findViewById(R.id.layoutAddHeadImage);
        // Row 0 of the empty photo grid is its add cell.
        row(head, 0).performClick();
        pickPhoto(edit);
        TestServer.await(() -> head.getItemCount() == 1);   // uploaded
        click(edit, R.id.tvAdd);
        awaitToast("请添加背景图");
        BGASortableNinePhotoLayout background = edit.findViewById(R.id.layoutAddCardBg);
        row(background, 0).performClick();
        pickPhoto(edit);
        TestServer.await(() -> background.getItemCount() == 1);   // uploaded
        // Each pass submits, expects the toast for the first field still empty, then fills that
        // field; after the eighth pass all fields are filled.
        for (int i = 0; i < FIELDS.length; i++) {
            click(edit, R.id.tvAdd);
            awaitToast(CHECKS[i]);
            type(edit, FIELDS[i], VALUES[i]);
        }
        click(edit, R.id.tvAdd);
        awaitToast("生成名片成功");

        // Now that a card exists, the same entry opens the detail screen.
        tapUntilStarted(main, R.id.layoutMeMemberCard);
        main.finish();   // its turning home banner would keep Robolectric's frames going for ever
        Activity card = follow(MyCardDetailActivity.class);
        awaitShown(card, "华东医疗");
        click(card, R.id.tvShare);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.shareFriendBtn).performClick();
        // Without WeChat installed on the test device, sharing to friends stops at this toast.
        awaitToast("请先安装微信");

        // A second member becomes the session user and opens the first member's card by memberId,
        // with showRight false.
        member();
        Activity other = open(MyCardDetailActivity.class, new Intent().putExtra("memberId", me.memberId).putExtra("showRight", false));
        awaitShown(other, "王强");
        click(other, R.id.tvCollection);
        awaitToast("操作成功");
        Activity collected = open(MyCardCollectActivity.class, null);
        awaitShown(collected, "华东医疗");
    }

    /** An article I collected is listed under 收藏; 客服 opens the IM stand-in, which says it is not available. */
    @Test
    public void collectionsAndService() {
        member();
        // Collects article "1" through the API so the collection list has an entry.
        ServiceApi.collection("1").toBlocking().first();
        Activity main = open(MainActivity.class, null);
        click(main, R.id.tvMainMe);
        click(main, R.id.layoutMeCollect);
        awaitShown(follow(CollectListActivity.class), "医疗设备维保新规发布");
        // The service entry is clicked on the main screen, which stays open under the collection
        // list.
        click(main, R.id.layoutMePhone);
        awaitToast("即时通讯服务不可用");
    }
}
