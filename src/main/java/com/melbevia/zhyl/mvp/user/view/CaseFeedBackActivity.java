/*
 * Lets the user write feedback about a case, attach photos, and submit both to the server.
 * onCreate reads the case id from the "ubdeda" extra. That id is used when the title's right
 * action opens the feedback list and again when the submit body is built. The sortable photo
 * layout is filled by a picker screen and replaced by a preview screen, and both report back
 * through onActivityResult, keyed by the two request codes. A successful submit shows a toast,
 * opens the status screen, posts a sticky MsgStatus(10001) and closes this screen.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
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

import com.blankj.utilcode.utils.ToastUtils;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.user.model.body.AddCaseFeedBackBody;
import com.melbevia.zhyl.mvp.user.model.event.MsgStatus;

import java.io.File;
import java.util.ArrayList;

import me.jessyan.art.utils.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class CaseFeedBackActivity extends NormalActivity {

    @BindView(R.id.tvTitle)
    TitleView mTvTitle;
    @BindView(R.id.etContent)
    EditText mEtContent;
    @BindView(R.id.layoutAddPhotos)
    BGASortableNinePhotoLayout mLayoutAddPhotos;
    @BindView(R.id.tvSubmit)
    TextView mTvSubmit;
    /**
     * Case id taken from the launching intent. It stays null when the extra is absent, and null is
     * then passed on to the list screen and the submit body.
     */
    private String mCaseID;
    /**
     * The two request codes tell the picker result apart from the preview result in
     * onActivityResult, so they must stay distinct.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_feed_back);
        // Binding must come after setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        getIntentData();
        initView();
    }

    private void initView() {
        // The listener reads mCaseID at click time, so it always uses the value set by
        // getIntentData.
        mTvTitle.setRightCilckListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CaseFeedBackActivity.this, CaseFeedBackListActivity.class);
                // The id goes out under the same "ubdeda" key that CaseFeedBackListActivity reads
                // back.
                intent.putExtra("ubdeda", mCaseID);
                UiUtils.startActivity(intent);
            }
        });
        initPhotoView();
    }

    private void getIntentData() {
        mCaseID = getIntent().getStringExtra("ubdeda");
    }

    public void initPhotoView() {
        mLayoutAddPhotos.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, ArrayList<String> models) {
                // Photos taken with the camera from inside the picker are written to a "zhyl"
                // folder at the root of external storage.
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "zhyl");
                // The picker's limit is the layout's remaining capacity. For example, a maximum of
                // 9 with 4 photos already present lets the user choose at most 5 more, so the
                // layout cannot go past its maximum.
                Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(CaseFeedBackActivity.this, takePhotoDir, mLayoutAddPhotos.getMaxItemCount() - mLayoutAddPhotos.getItemCount(),
                        null, true);
                startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> models) {
                // Deletion removes the photo at the tapped index directly; no other screen is
                // involved.
                mLayoutAddPhotos.removeItem(i);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // The preview gets the current list as both its selected and its shown set and
                // opens on the tapped photo. Whatever it returns replaces the layout's data in
                // onActivityResult.
                Intent photoPickerPreviewIntent = BGAPhotoPickerPreviewActivity.newIntent(CaseFeedBackActivity.this,
                        mLayoutAddPhotos.getMaxItemCount(), models, models, position, false);
                CaseFeedBackActivity.this.startActivityForResult(photoPickerPreviewIntent, REQUEST_CODE_PHOTO_PREVIEW);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended only when the picker returns RESULT_OK, so cancelling leaves
        // the existing photos untouched.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            ArrayList<String> selectedImages = BGAPhotoPickerActivity.getSelectedImages(data);
            mLayoutAddPhotos.addMoreData(selectedImages);
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            ArrayList<String> selectedImages = BGAPhotoPickerPreviewActivity.getSelectedImages(data);
            mLayoutAddPhotos.setData(selectedImages);
        }
    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
         // The body carries the case id, the typed text and the photo paths in their current order
         // in the layout.
         AddCaseFeedBackBody body = new AddCaseFeedBackBody(mCaseID, mEtContent.getText().toString(), mLayoutAddPhotos.getData());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("caseId", mCaseID);
            jsonObject.put("content", mEtContent.getText().toString());
            jsonObject.put("images", mLayoutAddPhotos.getData());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // execute runs the repository call with this subscriber. Only onNext is overridden, so
        // failures go through BaseSubscriber's own handling and the screen stays open.
        execute(getCommonRepository().addCaseFeedback(body), new BaseSubscriber() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                ToastUtils.showShortToast("投诉成功");
                UiUtils.startActivity(new Intent(CaseFeedBackActivity.this, SubmitStatusActivity.class));
                // The event is posted as sticky, so a subscriber that registers after this screen
                // has finished still receives status 10001.
                EventBus.getDefault().postSticky(new MsgStatus(10001));
                // Finishing after starting the status screen removes the filled-in form from the
                // back stack.
                finish();
            }
        });
    }
}
