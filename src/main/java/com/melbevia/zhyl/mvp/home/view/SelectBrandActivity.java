/*
 * Shows a titled list for picking a brand and hands the picked item back over EventBus. onCreate
 * reads the tag and id extras before initView, because initView passes the id to the list fragment
 * and the click handler posts under the tag. A click posts the item as ItemMenuDeviceEntity under
 * that tag and closes the screen.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.os.Bundle;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.common.view.CommonListFragment;
import com.melbevia.zhyl.mvp.common.view.I.ICommonListView;
import com.melbevia.zhyl.mvp.home.model.entity.ItemMenuDeviceEntity;

import me.yokeyword.fragmentation.SupportActivity;

import org.simple.eventbus.EventBus;

public class SelectBrandActivity extends SupportActivity {
    private String mId;
    private String mTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_genre2);
        getIntentData();
        initView();
    }

    private void initView() {
        TitleView titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle("选择品牌");
        CommonListFragment commonListFragment = CommonListFragment.newInstance(10, mId);
        commonListFragment.setItemClickListener(new ICommonListView.ItemClickListener() {
            @Override
            public void itemClick(Object object) {
                // The cast requires the fragment to deliver ItemMenuDeviceEntity objects. Only
                // subscribers registered for the same tag receive the post.
                EventBus.getDefault().post((ItemMenuDeviceEntity) object, mTag);
                finish();
            }
        });
        replaceLoadRootFragment(R.id.layoutContent, commonListFragment, true);
    }

    private void getIntentData() {
        mTag = getIntent().getStringExtra("eventbus_tag");
        mId = getIntent().getStringExtra("ubdeda");
    }
}
