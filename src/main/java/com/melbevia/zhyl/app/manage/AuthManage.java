/*
 * Sends the user to the screen that matches their real-name authentication or bank-card status.
 * goAuthActivity switches on a status the caller already has. goBinCard and checkHasPassword first
 * fetch state through ServiceApi on the io scheduler and act on the main thread. Status screens
 * open through showStatus: it starts SubmitStatusActivity, then posts a sticky MsgStatus with an
 * action code for that screen. start is the single place that adds FLAG_ACTIVITY_NEW_TASK when the
 * context is not an Activity.
 */
package com.melbevia.zhyl.app.manage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.utils.ToastUtils;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.mvp.user.model.event.MsgStatus;
import com.melbevia.zhyl.mvp.user.view.AuthCardSuccssdActivity;
import com.melbevia.zhyl.mvp.user.view.AuthIdentitySuccssdActivity;
import com.melbevia.zhyl.mvp.user.view.AuthPhoneActivity;
import com.melbevia.zhyl.mvp.user.view.RegisterActivity;
import com.melbevia.zhyl.mvp.user.view.SubmitStatusActivity;

import java.io.IOException;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Where the real-name authentication and bank-card entries lead, by their status.
 */
public class AuthManage {

    /**
     * Callback of checkHasPassword, run on the main thread and only when the reply's status is
     * true.
     */
    public interface HasPasswordListener {
        void onHasPassword();
    }

    /**
     * @param authStatus 0 not verified (phone check, then the form), 1 under review, 2 verified, 3 refused
     */
    public static void goAuthActivity(Context context, int authStatus) {
        // Statuses 1 and 3 both go to default. Any other value, for example 7, also takes the
        // default path and posts action 10005, like 3.
        switch (authStatus) {
            case 0:
                start(context, new Intent(context, AuthPhoneActivity.class).putExtra("intenttypekey", 10003));
                break;
            case 2:
                start(context, new Intent(context, AuthIdentitySuccssdActivity.class));
                break;
            default:
                showStatus(context, authStatus == 1 ? 10007 : 10005);
                break;
        }
    }

    /**
     * No card yet: phone check, then the card form; else the card, or its review state.
     */
    public static void goBinCard(final Activity activity) {
        ServiceApi.getAccount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(account -> {
            // accountStatus 1 opens the card screen. 0 shows the status screen with action 107,
            // and every other value shows it with action 105.
            if (account.accountStatus == 1) {
                start(activity, new Intent(activity, AuthCardSuccssdActivity.class));
            } else {
                showStatus(activity, account.accountStatus == 0 ? 107 : 105);
            }
        }, e -> {
            // Only an IOException is treated as a network failure and toasted. Any other error is
            // taken as no card yet and starts the phone check with intent type 10004.
            if (e instanceof IOException) {
                ToastUtils.showShortToast("网络请求失败");
            } else {
                start(activity, new Intent(activity, AuthPhoneActivity.class).putExtra("intenttypekey", 10004));
            }
        });
    }

    /**
     * Calls back when the user has a login password; otherwise asks to set one first.
     */
    public static void checkHasPassword(final Activity activity, final HasPasswordListener listener) {
        ServiceApi.checkHasPassword().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(model -> {
            if (model.status) {
                listener.onHasPassword();
            } else {
                ToastUtils.showShortToast("请先设置登录密码");
                start(activity, new Intent(activity, RegisterActivity.class).putExtra("intenttypekey", 10001));
            }
        }, e -> ToastUtils.showShortToast(e.getMessage()));
    }

    /**
     * The event is posted sticky, so the status screen can still read it when it registers after
     * startActivity has returned.
     */
    private static void showStatus(Context context, int action) {
        start(context, new Intent(context, SubmitStatusActivity.class));
        EventBus.getDefault().postSticky(new MsgStatus(action));
    }

    /**
     * Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. An Activity
     * context keeps the current task.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
