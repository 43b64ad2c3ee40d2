/*
 * Screen that shows a single image fetched from the server. The title bar's right-hand action
 * leaves this screen for the login screen. The layout is bound first, then the request starts, and
 * then the click listener is attached.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.ImageUtils;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.user.model.model.SubScriveModel;

import me.jessyan.art.utils.UiUtils;

public class SubscribeActivity extends NormalActivity {
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.ivBg)
    SimpleDraweeView mIvBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);
        ButterKnife.bind(this);
        initData();
        // Finishing before starting NewLoginActivity takes this screen off the back stack, so Back
        // from login does not return here.
        mTitleView.setRightCilckListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                UiUtils.startActivity(NewLoginActivity.class);
            }
        });
    }

    /**
     * Requests the subscribe data and loads its imgUrl into the background image view once the
     * reply arrives on the subscriber.
     */
    private void initData() {
        execute(ServiceApi.getSubscribe(), new BaseSubscriber<SubScriveModel>() {
            @Override
            public void onNext(SubScriveModel object) {
                super.onNext(object);
                ImageUtils.loadImage(mIvBg, object.imgUrl);
            }
        });
    }
}
