/*
 * Plain View that logs each visibility change and paints its background red when the reported
 * visibility is VISIBLE and gray for any other value, INVISIBLE or GONE.
 */
package com.melbevia.zhyl.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;

import me.jessyan.art.utils.LogUtils;

public class TestView extends View {

    public TestView(Context context) {
        super(context);
    }

    private void initData() {

    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        LogUtils.debugInfo("弹出来"+visibility);
        if (visibility==VISIBLE){
            setBackgroundColor(Color.RED);
        }else{
            setBackgroundColor(Color.GRAY);
        }
    }
}
