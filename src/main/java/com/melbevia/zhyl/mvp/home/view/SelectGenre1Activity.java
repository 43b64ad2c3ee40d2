/*
 * Lets the user pick an item from a list fragment created with 4 and no id. It then posts the
 * picked ItemMenuDeviceEntity on EventBus under the tag from the "eventbus_tag" extra and
 * finishes. Unlike the other pickers, it reads only the tag and sets no title.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.os.Bundle;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.common.view.CommonListFragment;
import com.melbevia.zhyl.mvp.common.view.I.ICommonListView;
import com.melbevia.zhyl.mvp.home.model.entity.ItemMenuDeviceEntity;

import me.yokeyword.fragmentation.SupportActivity;

import org.simple.eventbus.EventBus;

public class SelectGenre1Activity extends SupportActivity {
    private String mTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_genre1);
        getIntentData();
        initView();
    }

    private void getIntentData() {
        mTag = getIntent().getStringExtra("eventbus_tag");
    }

    private void initView() {
        CommonListFragment commonListFragment = CommonListFragment.newInstance(4);
        commonListFragment.setItemClickListener(new ICommonListView.ItemClickListener() {
            @Override
            public void itemClick(Object object) {
                // Finishing right after posting means each opening of this screen delivers a
                // single selection.
                EventBus.getDefault().post((ItemMenuDeviceEntity) object, mTag);
                finish();
            }
        });
        replaceLoadRootFragment(R.id.layoutContent, commonListFragment, true);
    }

}
