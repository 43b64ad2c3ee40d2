/*
 * Displays one parts-library entry passed in the launching intent: the device name as the title,
 * the part number, the intro, a vertical list of images and one tag view for each device the part
 * applies to. onCreate reads the entry before initView runs, because every view is filled from
 * mData. Tapping an image opens a full-screen photo preview of that image.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.widget.FlowLayout;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.home.adapter.ItemImgAdapter;
import com.melbevia.zhyl.mvp.home.model.model.PartsListModel;

import me.jessyan.art.utils.UiUtils;

public class PartsLibrayDetailActivity extends NormalActivity {

    @BindView(R.id.titieView)
    TitleView mTitieView;
    @BindView(R.id.tvNo)
    TextView mTvNo;
    @BindView(R.id.tvIntro)
    TextView mTvIntro;
    @BindView(R.id.layoutModels)
    FlowLayout mLayoutModels;
    @BindView(R.id.rvImages)
    RecyclerView mRvImages;
    /**
     * Set only by getIntentData from the serializable extra "data". initView reads its fields with
     * no checks, so the launching intent must carry that extra.
     */
    private PartsListModel.DatasEntity mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parts_libray_detail);
        ButterKnife.bind(this);
        getIntentData();
        initView();
    }

    private void initView() {
        mTitieView.setTitle(mData.deviceName);
        mTvNo.setText(mData.partsNo);
        mTvIntro.setText(mData.intro);
        ItemImgAdapter itemImgAdapter = new ItemImgAdapter(mData.images);
        initImagesRV(itemImgAdapter);

        // applyToDevice is a comma-separated list, so "A,B" yields two tags in the flow layout.
        String[] strs = mData.applyToDevice.split(",");
        for (String str : strs) {
            mLayoutModels.addView(createTagView(str));
        }
    }

    public void initImagesRV(final BaseQuickAdapter quickAdapter) {
        quickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapters, View view, int position) {
                // String.valueOf turns the tapped adapter item into the image path shown in the
                // preview.
                Intent photoPickerPreviewIntent = BGAPhotoPreviewActivity.newIntent(PartsLibrayDetailActivity.this, null, String.valueOf(quickAdapter.getItem(position)));
                UiUtils.startActivity(photoPickerPreviewIntent);
            }
        });

        mRvImages.setLayoutManager(new LinearLayoutManager(this));
        mRvImages.setAdapter(quickAdapter);
        mRvImages.setNestedScrollingEnabled(false);
    }

    private void getIntentData() {
        mData = (PartsListModel.DatasEntity) getIntent().getSerializableExtra("data");
    }

    /**
     * Builds one rounded tag label: 7.5dp side margins, a 10dp bottom margin, 15dp horizontal and
     * 2dp vertical padding, and 14sp accent-coloured text. The local names space10, space5 and
     * space15 do not match the dp values they hold.
     */
    private TextView createTagView(String text) {
        TextView textView = new TextView(this);
        int space10 = ConvertUtils.dp2px(7.5f);
        FlowLayout.LayoutParams layoutParams =
                new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = space10;
        layoutParams.leftMargin = space10;
        layoutParams.bottomMargin = ConvertUtils.dp2px(10);
        textView.setLayoutParams(layoutParams);
        textView.setText(text);
        textView.setBackgroundResource(R.drawable.bg_common_accent_white_round_selector);
        textView.setTextSize(14f);
        textView.setTextColor(getResources().getColor(R.color.colorAccent));

        int space5 = ConvertUtils.dp2px(2);
        int space15 = ConvertUtils.dp2px(15);
        textView.setPadding(space15, space5, space15, space5);

        return textView;
    }


}
