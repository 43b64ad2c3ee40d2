/*
 * Handles taps on push notifications. It parses the JSON extra and uses its numeric type to choose
 * a screen, passing ids along under the "ubdeda" extra, then starts that screen. When no screen is
 * chosen or parsing fails, the main activity is opened instead, and the raw extra string is logged
 * afterwards.
 */
package com.melbevia.zhyl.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.utils.LogUtils;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.manage.AuthManage;
import com.melbevia.zhyl.mvp.common.view.MainActivity;
import com.melbevia.zhyl.mvp.home.view.DeviceDetailsActivity;
import com.melbevia.zhyl.mvp.home.view.InfoDetailsActivity;
import com.melbevia.zhyl.mvp.news.view.NewsDetailActivity;
import com.melbevia.zhyl.mvp.socialization.view.ImMessageActivity;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;
import com.melbevia.zhyl.mvp.user.view.CaseFeedBackListActivity;
import com.melbevia.zhyl.mvp.user.view.InviteListActivity;
import com.melbevia.zhyl.mvp.user.view.MyCreateOrderDetailActivity;
import com.melbevia.zhyl.mvp.user.view.MySubmitProjectDetailsActivity;
import com.melbevia.zhyl.mvp.user.view.ProjectDetaileActivity;
import com.melbevia.zhyl.mvp.user.view.WalletActivity;

import me.jessyan.art.utils.UiUtils;

import org.json.JSONObject;

public class JPushBR extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the notification-opened action is acted on; any other broadcast reaching this
        // receiver is ignored.
        if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {//用户点击打开了通知
            String extras = intent.getExtras().getString("cn.jpush.android.EXTRA");
            try {
                Intent intent1 = null;
                // Both type and ids must be present as keys; a missing one makes getString throw,
                // and the catch opens MainActivity.
                JSONObject jsonObject = new JSONObject(extras);
                String type = jsonObject.getString("type");
                String ids = jsonObject.getString("ids");
                // type arrives as a string. A non-numeric value throws NumberFormatException,
                // which is caught below, and values with no matching case leave intent1 null.
                switch (Integer.valueOf(type)) {
                    case 0://聊天消息
                        intent1 = new Intent(context, ImMessageActivity.class);
                        break;
                    case 4://点击通知打开项目详情
                        intent1 = new Intent(context, ProjectDetaileActivity.class);
                        intent1.putExtra("ubdeda", ids);
                        break;
                    case 2://平台引入
                    case 3://平台拒绝
                        intent1 = new Intent(context, MyCreateOrderDetailActivity.class);
                        intent1.putExtra("ubdeda", ids);
                        break;
                    case 9://点击通知打开案例审核详情
                        intent1 = new Intent(context, CaseFeedBackListActivity.class);
                        intent1.putExtra("ubdeda", ids);
                        break;
                    case 12:
                    case 13://点击通知打开项目详情
                        intent1 = new Intent(context, MySubmitProjectDetailsActivity.class);
                        intent1.putExtra("ubdeda", ids);
                        break;
                    case 14://业主拒绝拆单
                    case 15://业主通过拆单
                        intent1 = new Intent(context, MySubmitProjectDetailsActivity.class);
                        intent1.putExtra("ubdeda", ids);
                        break;
                    // Types 82 and 31 pick no screen, so they end up opening the main activity.
                    case 82://财务存入审核失败
                        break;
                    case 73://用户体现成功
                    case 72://用户提现失败
                        intent1 = new Intent(context, WalletActivity.class);
                        break;
                    case 31://企业未认证
                        break;
                    case 30://个人未认证
                    case 33://企业认证中
                        // Types 30 and 33 open an auth screen directly, chosen by authStatus for a
                        // private user and businessAuthStatus otherwise. intent1 stays null, so
                        // MainActivity is started afterwards as well; with no user entity only
                        // MainActivity opens.
                        UserModel userEntity = WEApplication.getUserEntity();
                        if (userEntity == null) {
                            break;
                        }
                        if (userEntity.isPrivate()) {
                            AuthManage.goAuthActivity(context, userEntity.authStatus);
                        } else {
                            AuthManage.goAuthActivity(context, userEntity.businessAuthStatus);
                        }
                        break;
                    case 32:
                        intent1 = new Intent(context, InviteListActivity.class);
                        break;
                    case 23://会课详情
                        intent1 = new Intent(context, NewsDetailActivity.class);
                        intent1.putExtra("ubdeda", ids);
                        break;
                    case 20://资讯详情
                        intent1 = new Intent(context, InfoDetailsActivity.class);
                        intent1.putExtra("ubdeda", ids);
                        break;
                    case 21:
                    case 22://设备详情
                        intent1 = new Intent(context, DeviceDetailsActivity.class);
                        intent1.putExtra("ubdeda", ids);
                        break;
                }
                if (intent1 != null) {
                    // NEW_TASK is needed because the start comes from a receiver context rather
                    // than an activity. CLEAR_TOP closes activities above an existing instance of
                    // the target instead of stacking a second copy.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    UiUtils.startActivity(intent1);
                } else {
                    UiUtils.startActivity(MainActivity.class);
                }
            } catch (Exception e) {
                UiUtils.startActivity(MainActivity.class);
            } finally {
                // Logging sits in finally so the payload is recorded whether or not parsing
                // succeeded.
                LogUtils.e(extras);
            }
        }
    }
}
