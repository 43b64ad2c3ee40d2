/*
 * Follows the brand picker's flow, but passes 9 as the fragment's first argument and sets no
 * title. The id extra is read before initView so the fragment receives it. A click posts the item
 * under the tag extra and closes the activity.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.os.Bundle;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.common.view.CommonListFragment;
import com.melbevia.zhyl.mvp.common.view.I.ICommonListView;
import com.melbevia.zhyl.mvp.home.model.entity.ItemMenuDeviceEntity;

import me.yokeyword.fragmentation.SupportActivity;

import org.simple.eventbus.EventBus;

public class SelectGenre2Activity extends SupportActivity {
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
		CommonListFragment commonListFragment = CommonListFragment.newInstance(9, mId);
		commonListFragment.setItemClickListener(new ICommonListView.ItemClickListener() {
			@Override
			public void itemClick(Object object) {
				EventBus.getDefault().post((ItemMenuDeviceEntity) object, mTag);
				finish();
			}
		});
		replaceLoadRootFragment(R.id.layoutContent, commonListFragment, true);
	}

	/**
	 * Either value is null when the caller did not put that extra.
	 */
	private void getIntentData() {
		mId = getIntent().getStringExtra("ubdeda");
		mTag = getIntent().getStringExtra("eventbus_tag");
	}
}
