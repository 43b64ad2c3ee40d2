/*
 * Ten text entries inflated from item_home_outfit; ButterKnife here only wires clicks, since no
 * fields are bound. One onClick handler switches on the clicked id to build an Intent and starts
 * it with UiUtils.startActivity. Eight ids open ImgTitle2MenuListListActivity, each with a
 * distinct intenttypekey from 11 to 18, and the remaining two open HospitalActivity or
 * ThirdActivity with no extras.
 */
package com.melbevia.zhyl.mvp.home.widge;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.home.view.HospitalActivity;
import com.melbevia.zhyl.mvp.home.view.ImgTitle2MenuListListActivity;
import com.melbevia.zhyl.mvp.home.view.ThirdActivity;

import me.jessyan.art.utils.UiUtils;

/**
 * 卡片控件
 */
public class HomeOutfitView extends FrameLayout {


    public HomeOutfitView(Context context) {
        // Delegates with null attributes, so both constructors run initView exactly once.
        this(context, null);
    }

    public HomeOutfitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.item_home_outfit, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    /**
     * Each id listed here has a case below that assigns intent; an id added here needs a case too,
     * since the start call after the switch uses intent as assigned.
     */
    @OnClick({R.id.tvHomeHospital, R.id.tvHomeThird, R.id.tvHomeDealer, R.id.tvHomeFirmt, R.id.tvHomeSchool, R.id.tvHomeResearch, R.id.tvHomeGov, R.id.tvHomeAssociatopm, R.id.tvHomeLaw, R.id.tvHomeApprove})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            // Example: tapping tvHomeLaw builds an Intent for ImgTitle2MenuListListActivity
            // carrying intenttypekey 17, and the shared call after the switch starts it.
            case R.id.tvHomeLaw:
                intent = new Intent(getContext(), ImgTitle2MenuListListActivity.class);
                intent.putExtra("intenttypekey",17);

                break;
            case R.id.tvHomeGov:
                intent = new Intent(getContext(), ImgTitle2MenuListListActivity.class);
                intent.putExtra("intenttypekey",15);

                break;
            case R.id.tvHomeAssociatopm:
                intent = new Intent(getContext(), ImgTitle2MenuListListActivity.class);
                intent.putExtra("intenttypekey",16);

                break;
            case R.id.tvHomeFirmt:
                intent = new Intent(getContext(), ImgTitle2MenuListListActivity.class);
                intent.putExtra("intenttypekey",14);

                break;
            case R.id.tvHomeDealer:
                intent = new Intent(getContext(), ImgTitle2MenuListListActivity.class);
                intent.putExtra("intenttypekey",11);

                break;
            case R.id.tvHomeResearch:
                intent = new Intent(getContext(), ImgTitle2MenuListListActivity.class);
                intent.putExtra("intenttypekey",13);

                break;
            case R.id.tvHomeSchool:
                intent = new Intent(getContext(), ImgTitle2MenuListListActivity.class);
                intent.putExtra("intenttypekey",12);

                break;
            case R.id.tvHomeApprove:
                intent = new Intent(getContext(), ImgTitle2MenuListListActivity.class);
                intent.putExtra("intenttypekey",18);
                break;
            // These two cases set no extras, so the started screens get no intenttypekey.
            case R.id.tvHomeHospital:
                intent = new Intent(getContext(), HospitalActivity.class);
                break;
            case R.id.tvHomeThird:
                intent = new Intent(getContext(), ThirdActivity.class);
                break;
        }
        // Single start point for all ten cases; each case only builds the Intent.
        UiUtils.startActivity(intent);

    }
}
