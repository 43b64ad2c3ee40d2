/*
 * Shows the user agreement screen: a fixed layout with the title set on its title bar.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.os.Bundle;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.widget.TitleView;

/**
 * The user agreement that registration asks the user to accept.
 */
public class AgreementActivity extends NormalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the title bar can be looked up below.
        setContentView(R.layout.activity_agreement);
        ((TitleView) findViewById(R.id.titleView)).setTitle("用户协议");
    }
}
