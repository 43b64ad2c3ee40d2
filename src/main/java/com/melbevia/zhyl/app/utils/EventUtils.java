/*
 * Turns a tap on a main-menu view into an activity launch by matching the view's id. Every entry
 * except the circle goes through goCreateDeviceActivity, which sends the chosen form type as an
 * int extra.
 */
package com.melbevia.zhyl.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.home.view.CreateDeviceActivity;
import com.melbevia.zhyl.mvp.socialization.view.CreateTopicActivity;

/**
 * The add menu: circle opens a new topic, the others the post form of their type.
 */
public class EventUtils {

    public static void mainMenuClick(Activity activity, View view) {
        // An id not listed here falls through, and nothing starts.
        switch (view.getId()) {
            case R.id.tvMainCircle:
                activity.startActivity(new Intent(activity, CreateTopicActivity.class));
                break;
            case R.id.tvMainRepair:
                goCreateDeviceActivity(activity, 0);
                break;
            case R.id.tvMainBuy:
                goCreateDeviceActivity(activity, 1);
                break;
            case R.id.tvMainSell:
                goCreateDeviceActivity(activity, 2);
                break;
            case R.id.tvMainSend:
                goCreateSendOrderActivity(activity);
                break;
        }
    }

    /**
     * Public, so other screens can open the dispatch form directly with type 3.
     */
    public static void goCreateSendOrderActivity(Activity activity) {
        goCreateDeviceActivity(activity, 3);
    }

    /**
     * @param type 0 repair, 1 buy parts, 2 sell parts, 3 dispatch
     */
    private static void goCreateDeviceActivity(Activity activity, int type) {
        // The type is put on an explicit intent under the key intenttypekey. It is the only extra
        // set, so it is all the started screen gets to tell the four forms apart.
        activity.startActivity(new Intent(activity, CreateDeviceActivity.class).putExtra("intenttypekey", type));
    }
}
