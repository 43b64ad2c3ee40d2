/*
 * Picks an item from a list fragment built with 92 and the id extra, titled through the shared
 * layout's title view. It posts the clicked ItemMenuDeviceEntity on EventBus under the tag extra
 * before finishing. The extras must be read before initView, since the fragment takes mId when it
 * is created.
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

public class SelectModelActivity extends SupportActivity {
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
		titleView.setTitle("选择型号");
		CommonListFragment commonListFragment = CommonListFragment.newInstance(92, mId);
		commonListFragment.setItemClickListener(new ICommonListView.ItemClickListener() {
			@Override
			public void itemClick(Object object) {
				// Posting before finish means the subscriber gets the item even though this
				// activity is closing.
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
