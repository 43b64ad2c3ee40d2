/*
 * Lets a user review a case with a star score, one to three impression tags loaded from the
 * server, free text and optional photos from a sortable nine-photo grid. onCreate reads the case
 * id, type, name and avatar from the launching Intent, fills the header, wires the photo grid, and
 * then requests the tag choices for that type. Tag taps maintain mSelectTagModels, and the photo
 * picker and preview report back through onActivityResult using request codes 1 and 2. On submit
 * it validates the input, uploads the grid's photos, then posts the comment with the returned
 * image URLs and the chosen tag ids. On success it posts a MsgDevice event and closes.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.ImageUtils;
import com.melbevia.zhyl.app.utils.UploadImgRxUtils;
import com.melbevia.zhyl.app.widget.FlowLayout;
import com.melbevia.zhyl.mvp.common.model.CommonRepository;
import com.melbevia.zhyl.mvp.common.model.model.UploadModel;
import com.melbevia.zhyl.mvp.user.model.body.CreateCaseCommentBody;
import com.melbevia.zhyl.mvp.user.model.event.MsgDevice;
import com.melbevia.zhyl.mvp.user.model.model.TagModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

public class CreateCaseCommentActivity extends NormalActivity {
    @BindView(R.id.ivUserAvatar)
    SimpleDraweeView mIvUserAvatar;
    @BindView(R.id.tvUserName)
    TextView mTvUserName;
    @BindView(R.id.tvTag)
    TextView mTvTag;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.layoutTop)
    RelativeLayout mLayoutTop;
    @BindView(R.id.layoutTags)
    FlowLayout mLayoutTags;
    @BindView(R.id.etContent)
    EditText mEtContent;
    @BindView(R.id.layoutAddPhotos)
    BGASortableNinePhotoLayout mLayoutAddPhotos;
    /**
     * Every tag returned by the server; it is replaced wholesale each time the label request
     * delivers.
     */
    private List<TagModel> mTagModels = new ArrayList<>();
    /**
     * Tags the user has switched on, kept in tap order and capped at three by the listener in
     * createTagView; their labelIds become the comment's labels on submit.
     */
    private List<TagModel> mSelectTagModels = new ArrayList<>();
    /**
     * Case id from the "ubdeda" extra; submit refuses to send when it is null or empty.
     */
    private String mId;
    /**
     * Chooses which label set getSysMemberLabels returns; it is 0 when the launcher passed no
     * "intenttypekey" extra.
     */
    private int mType;
    private String mName;
    private String mAvatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_case_comment);
        ButterKnife.bind(this);
        // Must run before initView and initData, because they read mAvatar, mName and mType, which
        // stay null or 0 until this fills them.
        getIntentData();
        initView();
        initData();
    }

    private void initData() {
        execute(ServiceApi.getSysMemberLabels(mType), new BaseSubscriber<List<TagModel>>() {
            @Override
            public void onNext(List<TagModel> tagModels) {
                mTagModels = tagModels;
                super.onNext(tagModels);
                // One pill view is built and appended per tag, in the order the server returned
                // them.
                for (TagModel tagModel : tagModels) {
                    TextView textView = createTagView(tagModel);
                    mLayoutTags.addView(textView);
                }
            }
        });
    }

    private void initView() {
        ImageUtils.loadImage(mIvUserAvatar, mAvatar);
        mTvUserName.setText(mName);
        initPhotoView();
    }

    private void initPhotoView() {
        mLayoutAddPhotos.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // Photos taken with the camera from inside the picker are saved under a "zhyl"
                // folder in external storage.
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "zhyl");
                // The picker may only return as many images as the grid has free slots: with a
                // maximum of 9 and 4 already shown, it allows 5 more. Request code 1 is the one
                // onActivityResult appends from.
                Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(CreateCaseCommentActivity.this, takePhotoDir, mLayoutAddPhotos.getMaxItemCount() - mLayoutAddPhotos.getItemCount(), null, true);
                startActivityForResult(photoPickerIntent, 1);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Removing the item from the grid is enough, because submit uploads whatever the
                // grid holds at that moment.
                mLayoutAddPhotos.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Opens a preview at the tapped photo, passing the current list as both all and
                // selected images; on return, request code 2 replaces the grid with whatever is
                // still selected.
                Intent photoPickerPreviewIntent = BGAPhotoPickerPreviewActivity.newIntent(CreateCaseCommentActivity.this, mLayoutAddPhotos.getMaxItemCount(), models, models, position, false);
                startActivityForResult(photoPickerPreviewIntent, 2);
            }

        });
    }

    private void getIntentData() {
        mId = getIntent().getStringExtra("ubdeda");
        mType = getIntent().getIntExtra("intenttypekey", 0);
        mName = getIntent().getStringExtra("name");
        mAvatar = getIntent().getStringExtra("avatar");
    }

    /**
     * Builds one tappable tag pill; the view's selected flag drives its background selector, and
     * the listener keeps that flag, the text colour and mSelectTagModels in step.
     */
    private TextView createTagView(final TagModel model) {
        final TextView textView = new TextView(this);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = ConvertUtils.dp2px(7.5f);
        layoutParams.leftMargin = ConvertUtils.dp2px(7.5f);
        layoutParams.bottomMargin = ConvertUtils.dp2px(10);
        textView.setLayoutParams(layoutParams);
        textView.setText(model.content);
        textView.setBackgroundResource(R.drawable.bg_common_accent_white_round_selector);
        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(R.color.colorAccent));
        final int mHorizontal = ConvertUtils.dp2px(15);
        final int mVertical = ConvertUtils.dp2px(2);
        textView.setPadding(mHorizontal, mVertical, mHorizontal, mVertical);
        // The tag model is stored on the view as well, so the view can be traced back to its
        // TagModel.
        textView.setTag(model);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected tag always unselects; an unselected one is added only while fewer
                // than three are chosen. For example, with three chosen, a fourth tap shows a
                // toast and changes nothing, while tapping one of the three frees a slot.
                if (textView.isSelected()) {
                    // The exact instance added below is removed, so the lookup matches it.
                    mSelectTagModels.remove(model);
                    textView.setSelected(false);
                    textView.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    if (mSelectTagModels.size() >= 3) {
                        ToastUtils.showShortToast("最多选择3个");
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.colorWhite));
                        textView.setSelected(true);
                        mSelectTagModels.add(model);
                    }
                }
            }
        });
        return textView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results (code 1) are appended only when the user confirmed. Preview results (code
        // 2) replace the grid's whole list.
        if (resultCode == RESULT_OK && requestCode == 1) {
            mLayoutAddPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
        } else if (requestCode == 2) {
            mLayoutAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        final String content = mEtContent.getText().toString();
        // Checks run in order: case id and text first, then a non-zero rating, then at least one
        // tag. The first failure shows its toast and nothing is sent.
        if (StringUtils.isEmpty(mId) || StringUtils.isEmpty(content)) {
            ToastUtils.showShortToast("请输入评价内容");
        } else {
            if (mRatingBar.getRating() == 0) {
                ToastUtils.showShortToast("请选择服务评分");
            } else {
                if (mSelectTagModels.size() == 0) {
                    ToastUtils.showShortToast("请选择印象标签");
                } else {
                    // The repository is taken from the application's component, because the
                    // comment request is made inside the upload chain below.
                    CommonRepository repository = ((WEApplication) getApplication()).getAppComponent().repositoryManager().createRepository(CommonRepository.class);
                    // Photos are uploaded first. Only when the upload observable emits its list
                    // does flatMap build the body and switch to addCaseComment, so the comment is
                    // posted after the uploads and a failed upload stops it.
                    execute(UploadImgRxUtils.getUploadImgListObservable(this, mLayoutAddPhotos.getData()).flatMap(new Func1<List<UploadModel>, Observable<JSONObject>>() {
                        @Override
                        public Observable<JSONObject> call(List<UploadModel> models) {
                            CreateCaseCommentBody createCaseCommentBody = new CreateCaseCommentBody();
                            createCaseCommentBody.caseId = mId;
                            createCaseCommentBody.content = content;
                            // The rating is read when the uploads finish, not at the moment of the
                            // click.
                            createCaseCommentBody.score = mRatingBar.getRating();
                            ArrayList<String> strIds = new ArrayList<>();
                            for (UploadModel uploadModel : models) {
                                // Each uploaded image contributes its server URL, in the order the
                                // upload results arrive.
                                strIds.add(uploadModel.getData().getImgUrl());
                            }
                            createCaseCommentBody.images = strIds;
                            List<String> tagIds = new ArrayList<>();
                            for (TagModel tagModel : mSelectTagModels) {
                                tagIds.add(tagModel.labelId);
                            }
                            createCaseCommentBody.labels = tagIds;
                            return repository.addCaseComment(createCaseCommentBody);
                        }
                    }), new BaseSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            ToastUtils.showShortToast("提交成功");
                            // The event carries the tag "TAG_ACCEPT_PROJECT", so it reaches only
                            // subscribers registered under that tag. The screen then closes.
                            EventBus.getDefault().post(new MsgDevice(), "TAG_ACCEPT_PROJECT");
                            finish();
                        }
                    });
                }
            }
        }
    }
}
