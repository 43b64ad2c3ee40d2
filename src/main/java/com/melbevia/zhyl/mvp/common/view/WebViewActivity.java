/*
 * Shows the URL passed in the url extra in an AgentWeb WebView and copies each page title into the
 * title bar. It adds no JavaScript bridge or custom link handling.
 */
package com.melbevia.zhyl.mvp.common.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.StringUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.ChromeClientCallbackManager;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.widget.TitleView;

public class WebViewActivity extends NormalActivity {
    @BindView(R.id.title)
    TitleView mTitle;
    @BindView(R.id.layoutWebview)
    FrameLayout mLayoutWebview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        String url = getIntent().getStringExtra("url");
        // Without a url, no WebView is created and mLayoutWebview stays empty.
        if (StringUtils.isEmpty(url)){
            return;
        }
        openWeb(url);

    }

    private void openWeb(String url) {
        // The WebView fills mLayoutWebview, since -1 is MATCH_PARENT for both sides, and shows
        // AgentWeb's default progress indicator in colorAccent.
        AgentWeb.with(this)
                .setAgentWebParent(mLayoutWebview, new FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setIndicatorColor(R.color.colorAccent)
                .setReceivedTitleCallback(new ChromeClientCallbackManager.ReceivedTitleCallback() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        mTitle.setTitle(title);
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
    }
}
