/*
 * Form for posting a topic: a title, text content, photos in a sortable grid and one group chosen
 * from tag chips. The group is either fixed by intent extras as one preselected chip, or loaded
 * from ServiceApi.getMyGroupList and shown as unselected chips. Chip clicks keep at most one chip
 * selected and record its id in mGroupId. On submit the photos are uploaded, their URLs go into an
 * AddTopicBody sent through CommonRepository.addTopic, and on success a TAG_UPDATE_TOPIC event is
 * posted before the screen closes.
 */
package com.melbevia.zhyl.mvp.socialization.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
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
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.UploadImgRxUtils;
import com.melbevia.zhyl.app.widget.FlowLayout;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.common.model.CommonRepository;
import com.melbevia.zhyl.mvp.common.model.model.UploadModel;
import com.melbevia.zhyl.mvp.socialization.model.GroupListModel;
import com.melbevia.zhyl.mvp.socialization.model.body.AddTopicBody;
import com.melbevia.zhyl.mvp.socialization.model.msg.MsgSoclalization;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

public class CreateTopicActivity extends NormalActivity {
    /**
     * Request codes tell apart results from the picker, whose photos are appended, and from the
     * preview, whose photos replace the set.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;

    @BindView(R.id.title)
    TitleView mTitle;
    @BindView(R.id.etTitle)
    EditText mEtTitle;
    @BindView(R.id.etContent)
    EditText mEtContent;
    @BindView(R.id.layoutAddPhotos)
    BGASortableNinePhotoLayout mLayoutAddPhotos;
    @BindView(R.id.layoutGroup)
    FlowLayout mLayoutGroup;
    @BindView(R.id.tvSubmit)
    TextView mTvSubmit;

    /**
     * Every chip made by createTagView is kept here so a click handler can walk all chips and
     * deselect the others.
     */
    private ArrayList<TextView> mTextViewList = new ArrayList<>();
    /**
     * Set to an empty string on every chip click and refilled only if the clicked chip ends up
     * selected.
     */
    private String mGroupId; // 选中圈子的ID
    private String mIntentGroupId;
    private String mIntentName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_topic);
        ButterKnife.bind(this);
        // Extras must be read before initView, because initGroupLayout chooses its branch from
        // them.
        mIntentGroupId = getIntent().getStringExtra("ubdeda");
        mIntentName = getIntent().getStringExtra("name");
        initView();

    }

    private void initView() {
        initPhotoView();
        initGroupLayout();
    }

    private void initPhotoView() {
        mLayoutAddPhotos.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                File file = new File(Environment.getExternalStorageDirectory(), "zhyl");
                // The picker allows only the remaining capacity: if the grid holds 9 at most and
                // already shows 3, up to 6 more can be chosen.
                Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(CreateTopicActivity.this, file, mLayoutAddPhotos.getMaxItemCount() - mLayoutAddPhotos.getItemCount(), null, true);
                startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Removing from the grid also removes the photo from the data that submit uploads.
                mLayoutAddPhotos.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // The current models are passed both as the full set and as the selection, so the
                // preview starts with every photo selected.
                Intent photoPickerPreviewIntent = BGAPhotoPickerPreviewActivity.newIntent(CreateTopicActivity.this, mLayoutAddPhotos.getMaxItemCount(), models, models, position, false);
                startActivityForResult(photoPickerPreviewIntent, REQUEST_CODE_PHOTO_PREVIEW);
            }
        });
    }

    private void initGroupLayout() {
        // Without a group id extra the user chooses from the loaded list; with one, a single
        // preselected chip is shown and nothing is loaded.
        if (StringUtils.isEmpty(mIntentGroupId)) {
            getGroupListData();
        } else {
            // Builds an entity from the extras and marks its chip selected with mGroupId already
            // set, so submitting works without a click; the chip is still in mTextViewList and can
            // be toggled off.
            GroupListModel.DatasEntity entity = new GroupListModel.DatasEntity();
            entity.setGroupId(mIntentGroupId);
            entity.setTitle(mIntentName);
            TextView child = createTagView(entity);
            child.setSelected(true);
            child.setTextColor(Color.WHITE);
            mLayoutGroup.addView(child);
            mGroupId = mIntentGroupId;
        }

    }

    private void getGroupListData() {
        Observable observable = ServiceApi.getMyGroupList();
        execute(observable, new BaseSubscriber<GroupListModel>() {
            @Override
            public void onNext(GroupListModel groupListModel) {
                super.onNext(groupListModel);
                // Each entry in the returned list becomes one unselected chip, in server order.
                setGroupListData(groupListModel);
            }
        });
    }

    private void setGroupListData(GroupListModel groupListModel) {
        for (GroupListModel.DatasEntity data : groupListModel.getDatas()) {
            TextView child = createTagView(data);
            mLayoutGroup.addView(child);
        }
    }

    private TextView createTagView(final GroupListModel.DatasEntity data) {
        final TextView child = new TextView(this);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        // Margins are set in raw pixels, while the padding below is converted from dp.
        layoutParams.rightMargin = 15;
        layoutParams.bottomMargin = 15;
        child.setLayoutParams(layoutParams);
        child.setText(data.getTitle());
        child.setBackgroundResource(R.drawable.bg_group_item);
        child.setTextSize(14);
        child.setTextColor(getResources().getColor(R.color.colorTextGrey));
        final int horizontalPadding = ConvertUtils.dp2px(7.5f);
        final int verticalPadding = ConvertUtils.dp2px(3.5f);
        child.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // The tag holds the entity so the click handler can compare group ids across chips.
        child.setTag(data);
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 更新当前选中状态
                mGroupId = "";
                // Toggles the chip whose group id matches the clicked one and deselects every
                // other chip. With A selected, clicking B clears A and selects B; clicking B again
                // deselects it and mGroupId stays empty. Each tagged entity needs a non-null group
                // id for the comparison.
                for (final TextView textView : mTextViewList) {
                    final GroupListModel.DatasEntity currentData = (GroupListModel.DatasEntity) textView.getTag();
                    if (currentData.getGroupId().equals(data.getGroupId())) {
                        boolean selected = !child.isSelected();
                        child.setSelected(selected);
                        if (child.isSelected()) {
                            child.setTextColor(Color.WHITE);
                        } else {
                            child.setTextColor(getResources().getColor(R.color.colorTextGrey));
                        }
                    } else {
                        textView.setSelected(false);
                        textView.setTextColor(getResources().getColor(R.color.colorTextGrey));
                    }
                }
                // v is the clicked chip, so mGroupId is set only when the toggle left it selected.
                if (v.isSelected()) {
                    mGroupId = data.getGroupId();
                }
            }
        });
        mTextViewList.add(child);
        return child;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photos chosen in the picker are appended to the ones already in the grid.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            // 从相册里面选择照片
            // 获取选择好的图片
            ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedImages(data);
            mLayoutAddPhotos.addMoreData(selectedPhotos);
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            // The preview returns the photos still selected, and these replace the whole grid.
            ArrayList<String> selectedPhotos = BGAPhotoPickerPreviewActivity.getSelectedImages(data);
            mLayoutAddPhotos.setData(selectedPhotos);
        }
    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        // Title and content are read at click time and captured as final for the flatMap callback.
        final String title = mEtTitle.getText().toString();
        final String content = mEtContent.getText().toString();

        final CommonRepository repository = ((WEApplication) getApplication()).getAppComponent().repositoryManager()
                .createRepository(CommonRepository.class);

        // Uploads the grid's current photo paths; the topic request is built only after the upload
        // emits its result list.
        Observable observable = UploadImgRxUtils.getUploadImgListObservable(this, mLayoutAddPhotos.getData())
                .flatMap(new Func1<List<UploadModel>, Observable<JSONObject>>() {
                    @Override
                    public Observable<JSONObject> call(List<UploadModel> uploadModels) {
                        AddTopicBody body = new AddTopicBody();
                        // mGroupId is read when the upload finishes, not at click time, so a chip
                        // change during the upload affects the posted group.
                        body.setGroupId(mGroupId);
                        body.setTitle(title);
                        body.setContent(content);
                        ArrayList<String> images = new ArrayList<>();
                        // One URL per upload result, keeping the order in which they were emitted.
                        for (UploadModel uploadModel : uploadModels) {
                            images.add(uploadModel.getData().getImgUrl());
                        }
                        body.setImages(images);
                        return repository.addTopic(body);
                    }
                });

        execute(observable, new BaseSubscriber<JSONObject>() {
            @Override
            public void onNext(JSONObject topicModel) {
                super.onNext(topicModel);
                ToastUtils.showShortToast("发表成功");
                // Posting and finishing happen only on success, so a failed post leaves the form
                // filled in.
                EventBus.getDefault().post(new MsgSoclalization(), MsgSoclalization.TAG_UPDATE_TOPIC);
                finish();
            }
        });
    }
}
