/*
 * Horizontally scrolling row of home entries inflated from item_home_scroll_icon_view; five text
 * entries each open a fixed screen through UiUtils.startActivity. An arrow image is hidden at
 * construction, and clicking it scrolls mLayoutScroll to its right end and hides the arrow again.
 */
package com.melbevia.zhyl.mvp.home.widge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.home.view.BuyAndrSellListActivity;
import com.melbevia.zhyl.mvp.home.view.DataLibActivity;
import com.melbevia.zhyl.mvp.home.view.DirectoryActivity;
import com.melbevia.zhyl.mvp.home.view.PartslibraryActivity;
import com.melbevia.zhyl.mvp.news.view.NewsActivity;

import me.jessyan.art.utils.UiUtils;

public class HomeScrollIconView extends FrameLayout {
    @BindView(R.id.tvHomePeijian)
    TextView mTvHomePeijian;
    @BindView(R.id.tvHomeMinglu)
    TextView mTvHomeMinglu;
    @BindView(R.id.tvHomeZixun)
    TextView mTvHomeZixun;
    @BindView(R.id.tvHomeZiliaoku)
    TextView mTvHomeZiliaoku;
    @BindView(R.id.layoutScroll)
    HorizontalScrollView mLayoutScroll;
    @BindView(R.id.ivToLeft)
    ImageView mIvToLeft;

    public HomeScrollIconView(@NonNull Context context) {
        super(context);
        initView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        View view = View.inflate(getContext(), R.layout.item_home_scroll_icon_view, null);
        ButterKnife.bind(this, view);
        addView(view);
        // Hides the arrow before first layout, so the row first appears without it.
        mIvToLeft.setVisibility(View.GONE);

    }

    @OnClick(R.id.tvHomePeijian)
    public void onMTvHomePeijianClicked() {
        // Opens the same screen as the send entry in HomeFuntionView.
        UiUtils.startActivity(BuyAndrSellListActivity.class);
    }

    @OnClick(R.id.tvHomeMinglu)
    public void onMTvHomeMingluClicked() {
        UiUtils.startActivity(DirectoryActivity.class);
    }

    /**
     * tvHomePeijianku has no field; only this click handler is bound to it.
     */
    @OnClick(R.id.tvHomePeijianku)
    public void onMTvHomePeijiankuClicked() {
        UiUtils.startActivity(PartslibraryActivity.class);
    }

    @OnClick(R.id.tvHomeZixun)
    public void onMTvHomeZixunClicked() {
        UiUtils.startActivity(NewsActivity.class);
    }

    @OnClick(R.id.tvHomeZiliaoku)
    public void onMTvHomeZiliaokuClicked() {
        UiUtils.startActivity(DataLibActivity.class);
    }

    @OnClick(R.id.ivToLeft)
    public void onMIvToLeftClicked() {
        // fullScroll(FOCUS_RIGHT) moves the scroll position to the right end of the content; the
        // arrow is then hidden.
        mLayoutScroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
        mIvToLeft.setVisibility(View.GONE);
    }
}
