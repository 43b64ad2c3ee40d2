package com.melbevia.zhyl.mvp.user;

import static com.melbevia.zhyl.mvp.user.MeSession.*;

import android.app.Activity;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.TestServer;
import com.melbevia.zhyl.mvp.common.view.MainActivity;
import com.melbevia.zhyl.mvp.user.view.WalletActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** U-19, U-20: the wallet and the checks before a withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class MeWalletJobsTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void close() {
        closeAll();
    }

    /** U-19, U-20: the wallet from the "me" page shows balance and pending money; withdrawing needs authentication first. */
    @Test
    public void walletAndWithdrawChecks() {
        member();
        Activity main = open(MainActivity.class, null);
        click(main, R.id.tvMainMe);
        click(main, R.id.layoutMeWallet);
        Activity wallet = follow(WalletActivity.class);
        awaitShown(wallet, "待回款金额：");
        click(wallet, R.id.tvDeal);
        awaitToast("未通过实名认证");
    }
}
