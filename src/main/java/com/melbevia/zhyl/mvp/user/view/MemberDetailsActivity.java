/*
 * Shows one member's profile read-only: the id is read from the "ubdeda" intent extra and the
 * category list from the "list" extra. `onCreate` reads the intent, builds both lists' adapters,
 * then starts four independent requests (details, images, career entries, labels), each filling
 * its own section. An empty image or career response hides that section. The details response is
 * kept in `mMemberDetailsModel` so the avatar can be previewed once it has arrived, and it also
 * drives the header fields and genre tags.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ConstUtils;
import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.ImageUtils;
import com.melbevia.zhyl.app.widget.FlowLayout;
import com.melbevia.zhyl.app.widget.GroupGridItemDecoration;
import com.melbevia.zhyl.app.widget.ListDividerDecoration;
import com.melbevia.zhyl.mvp.home.model.model.EnginelModel;
import com.melbevia.zhyl.mvp.user.adapter.MemberCareerReadAdapter;
import com.melbevia.zhyl.mvp.user.adapter.MemberImageReadAdapter;
import com.melbevia.zhyl.mvp.user.model.model.CareerModel;
import com.melbevia.zhyl.mvp.user.model.model.MemberDetailsModel;
import com.melbevia.zhyl.mvp.user.model.model.MemberImageModel;
import com.melbevia.zhyl.mvp.user.model.model.TagModel;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.UiUtils;

import org.simple.eventbus.EventBus;

/**
 * 匠线详情
 */
public class MemberDetailsActivity extends NormalActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.rb_me)
    RatingBar mRbMe;
    @BindView(R.id.tv_intro)
    TextView mTvIntro;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tvTag)
    TextView mTvTag;
    @BindView(R.id.rvImages)
    RecyclerView mRvImages;
    @BindView(R.id.layoutImages)
    LinearLayout mLayoutImages;
    @BindView(R.id.rvJob)
    RecyclerView mRvJob;
    @BindView(R.id.layoutJob)
    LinearLayout mLayoutJob;
    @BindView(R.id.tvTag1)
    TextView mTvTag1;
    @BindView(R.id.tvTag2)
    TextView mTvTag2;
    @BindView(R.id.tvTag3)
    TextView mTvTag3;
    @BindView(R.id.good_tv_tag)
    TextView mGoodTvTag;
    @BindView(R.id.layoutGenre)
    FlowLayout mLayoutGenre;
    @BindView(R.id.layoutGenreShow)
    LinearLayout mLayoutGenreShow;
    /**
     * Member id from the intent; all four requests in `initData` use it.
     */
    private String mId;
    private MemberImageReadAdapter mImageReadAdapter;
    private MemberCareerReadAdapter mJobAdapter;
    /**
     * Taken from the intent, not the server, and may be null if the extra is absent; `setData`
     * checks for that.
     */
    private List<EnginelModel.DatasEntity.CategroyBeansEntity> mCategroyBeans;
    /**
     * Shared by the image adapter and the click listener, which turns it into the preview URL
     * list.
     */
    private ArrayList<MemberImageModel.ImagesEntity> mImages;
    ArrayList<CareerModel.DatasEntity> mJobs = new ArrayList<>();
    /**
     * Null until the details response arrives; `ivAvatar` relies on this to ignore early taps.
     */
    private MemberDetailsModel mMemberDetailsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        ButterKnife.bind(this);
        // Must run before `initData` because the requests read `mId`, and both `init*Rv` calls
        // must run before it because the responses notify their adapters.
        getIntentData();
        initImageRv();
        initJobRv();
        initData();
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initImageRv() {
        UiUtils.configRecycleView(mRvImages, new GridLayoutManager(this, 3));
        mImages = new ArrayList<>();
        mImageReadAdapter = new MemberImageReadAdapter(mImages);
        mRvImages.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Collects every image URL so the preview opens on the tapped position and can
                // move across all images.
                ArrayList<String> previews = new ArrayList<>();
                for (MemberImageModel.ImagesEntity imagesEntity : mImages) {
                    previews.add(imagesEntity.imagesUrl);
                }
                ImageUtils.previewPhoto(MemberDetailsActivity.this, previews, position);

            }
        });
        mRvImages.setAdapter(mImageReadAdapter);
        mRvImages.addItemDecoration(new GroupGridItemDecoration(this));
        mImageReadAdapter.bindToRecyclerView(mRvImages);
        mRvImages.setNestedScrollingEnabled(false);

    }

    private void initJobRv() {
        UiUtils.configRecycleView(mRvJob, new LinearLayoutManager(this), false);
        mJobAdapter = new MemberCareerReadAdapter(mJobs);
        mRvJob.setAdapter(mJobAdapter);
        mRvJob.setNestedScrollingEnabled(false);
        mRvJob.addItemDecoration(new ListDividerDecoration(this));
    }


    private void getIntentData() {
        mId = getIntent().getStringExtra("ubdeda");
        mCategroyBeans = (List<EnginelModel.DatasEntity.CategroyBeansEntity>) getIntent().getSerializableExtra("list");
    }


    private void initData() {
        // The four requests are not chained; responses can arrive in any order, and each callback
        // touches only its own section.
        execute(ServiceApi.getMemberDetails(mId), new GetMemberDetailsSubscriber());
        execute(ServiceApi.getMemberImages(mId), new BaseSubscriber<MemberImageModel>() {
            @Override
            public void onNext(MemberImageModel memberImageModels) {
                super.onNext(memberImageModels);
                // An empty result hides the whole images section and leaves `mImages` untouched.
                if (memberImageModels.images.size() == 0) {
                    mLayoutImages.setVisibility(View.GONE);
                    return;
                }
                mImages.clear();
                mImages.addAll(memberImageModels.images);
                mImageReadAdapter.notifyDataSetChanged();
            }
        });

        execute(ServiceApi.getCareerList(mId), new BaseSubscriber<CareerModel>() {
            @Override
            public void onNext(CareerModel memberImageModels) {
                super.onNext(memberImageModels);
                // Same rule for career entries: an empty list hides `mLayoutJob` and the adapter
                // is never notified.
                if (memberImageModels.datas.size() == 0) {
                    mLayoutJob.setVisibility(View.GONE);
                    return;
                }
                mJobs.clear();
                mJobs.addAll(memberImageModels.datas);
                mJobAdapter.notifyDataSetChanged();
            }
        });

        execute(ServiceApi.getMemberLabels(mId), new BaseSubscriber<List<TagModel>>() {
            @Override
            public void onNext(List<TagModel> tagModels) {
                // Up to three labels are shown, each only if that index exists and is non-null, as
                // "content(count)", for example content "A" with count 5 shows "A(5)"; missing
                // ones keep their layout visibility.
                if (tagModels.size() > 0 && tagModels.get(0) != null) {
                    mTvTag1.setVisibility(View.VISIBLE);
                    mTvTag1.setText(tagModels.get(0).content + "(" + tagModels.get(0).count + ")");
                }

                if (tagModels.size() > 1 && tagModels.get(1) != null) {
                    mTvTag2.setVisibility(View.VISIBLE);
                    mTvTag2.setText(tagModels.get(1).content + "(" + tagModels.get(1).count + ")");
                }

                if (tagModels.size() > 2 && tagModels.get(2) != null) {
                    mTvTag3.setVisibility(View.VISIBLE);
                    mTvTag3.setText(tagModels.get(2).content + "(" + tagModels.get(2).count + ")");
                }

            }
        });


    }

    private void setData(MemberDetailsModel memberDetailsModel) {

        mIvAvatar.setImageURI(memberDetailsModel.getAvatar());
        mTvName.setText(memberDetailsModel.getNickName());
        mTvCount.setText("已完成" + memberDetailsModel.getCompleteOrder() + "单");
        mRbMe.setRating(memberDetailsModel.getMemberLevel());
        mTvIntro.setText(memberDetailsModel.getIntro());
        String phone = memberDetailsModel.getPhone();
        // Masks characters 3 to 6 of the phone number; for an 11-digit number "12345678901" the
        // result is "123****8901".
        StringBuffer mPhone = new StringBuffer(phone);
        mPhone.replace(3, 7, "****");
        mTvPhone.setText(mPhone.toString());

        // Only when the auth status equals 2 is the badge drawable placed at the right of the
        // name.
        if (memberDetailsModel.getAuthStatus() == 2) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_user_auth);
            mTvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
        // Whole days between the member's creation date and now, for example 30 days with 12
        // orders fills the format as "匠龄30天  已完成12单".
        long ss = TimeUtils.getTimeSpanByNow(memberDetailsModel.getCreateDate(), ConstUtils.TimeUnit.DAY);
        mTvCount.setText(String.format("匠龄%d天  已完成%d单", ss, memberDetailsModel.getCompleteOrder()));

        // Each category name becomes a tag appended to the flow layout; nothing clears it first,
        // which holds because `setData` runs once per details response and `initData` is only
        // called from `onCreate`.
        if (mCategroyBeans != null && mCategroyBeans.size() > 0) {
            mLayoutGenreShow.setVisibility(View.VISIBLE);
            for (EnginelModel.DatasEntity.CategroyBeansEntity categroyBeansEntity : mCategroyBeans) {
                mLayoutGenre.addView(createTagView(categroyBeansEntity.categoryName));
            }
        } else {
            mLayoutGenreShow.setVisibility(View.GONE);
        }

    }


    /**
     * Builds one genre tag: margins are 15 raw pixels, while padding is converted from 3.5dp
     * vertical and 7.5dp horizontal, and 14f is in sp.
     */
    private TextView createTagView(String text) {
        TextView textView = new TextView(this);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = 15;
        layoutParams.bottomMargin = 15;
        textView.setLayoutParams(layoutParams);
        textView.setText(text);
        textView.setBackgroundResource(R.drawable.bg_common_round6_whitebg_accent_stroke_normal);
        textView.setTextSize(14f);
        textView.setTextColor(getResources().getColor(R.color.colorAccent));
        int py = ConvertUtils.dp2px(3.5f);
        int px = ConvertUtils.dp2px(7.5f);
        textView.setPadding(px, py, px, py);
        return textView;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.iv_avatar)
    public void ivAvatar() {
        // details may not have loaded yet
        if (mMemberDetailsModel == null) {
            return;
        }
        ImageUtils.previewPhoto(this, mMemberDetailsModel.getAvatar());
    }

    /**
     * Stores the model before `setData`, so avatar taps work from the moment the header is filled.
     */
    private class GetMemberDetailsSubscriber extends BaseSubscriber<MemberDetailsModel> {
        @Override
        public void onNext(MemberDetailsModel memberDetailsModel) {
            mMemberDetailsModel = memberDetailsModel;
            super.onNext(memberDetailsModel);
            setData(memberDetailsModel);
        }
    }


}
