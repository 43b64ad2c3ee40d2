/*
 * Shows the no-card screen, whose tvAdd click opens MyCardEditActivity and closes this screen.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.NormalActivity;

public class MyCardNoDataActivity extends NormalActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_card_nodata);
        ButterKnife.bind(this);
    }

    /**
     * Calling finish() after starting the editor takes this screen off the back stack, so pressing
     * back from the editor does not return here.
     */
    @OnClick(R.id.tvAdd)
    protected void add() {
        startActivity(new Intent(this,MyCardEditActivity.class));
        finish();
    }
}
