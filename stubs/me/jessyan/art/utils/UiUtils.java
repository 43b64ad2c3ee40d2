// Stand-in for MVPArt (me.jessyan.art) in this project: UI helpers the screens call.
package me.jessyan.art.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import me.jessyan.art.base.BaseApplication;

public class UiUtils {

    /** Starts from the activity in front, or from the application as a new task. */
    public static void startActivity(Intent intent) {
        Context context = BaseApplication.topActivity();
        if (context == null) {
            context = BaseApplication.application();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Class<?> activityClass) {
        startActivity(new Intent(BaseApplication.application(), activityClass));
    }

    public static void startActivity(Activity activity, Class<?> activityClass) {
        activity.startActivity(new Intent(activity, activityClass));
    }

    public static void configRecycleView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        configRecycleView(recyclerView, layoutManager, true);
    }

    public static void configRecycleView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager,
                                         boolean hasFixedSize) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(hasFixedSize);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public static int dip2px(int dip) {
        float density = BaseApplication.application().getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    /** The button shows once the list is scrolled past its first item; a tap goes back to the top. */
    public static void setRVScrollFab(final RecyclerView recyclerView, final LinearLayoutManager layoutManager,
                                      final FloatingActionButton fab) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (layoutManager.findFirstVisibleItemPosition() > 0) {
                    fab.show();
                } else {
                    fab.hide();
                }
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
                fab.hide();
            }
        });
    }

    /** Shows an HTML fragment, images fitted to the width. */
    public static void webViewLoadData(WebView webView, String html) {
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<style>img{max-width:100%;height:auto}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
