/*
 * Creates or edits the user's card. Two photo grids hold the avatar and the background image,
 * eight text fields hold the card details, and add() checks them all before sending one request.
 * Each grid opens the photo picker with its own request code. onActivityResult uploads the chosen
 * files and appends the returned URLs to the matching grid, and every upload is tracked in
 * mUploads until onDestroy cancels it. In edit mode the incoming Card prefills both grids and the
 * fields, and the request goes to the update path instead of the add path. A successful save posts
 * MsgStatus 20000 over EventBus and closes the page.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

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
import com.melbevia.zhyl.app.utils.UploadImgRxUtils;
import com.melbevia.zhyl.mvp.user.model.body.AddMemberCardBody;
import com.melbevia.zhyl.mvp.user.model.event.MsgStatus;
import com.melbevia.zhyl.mvp.user.model.model.Card;
import com.melbevia.zhyl.mvp.user.model.model.CardData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Describe: 编辑我的名片
 */

public class MyCardEditActivity extends NormalActivity {

    @BindView(R.id.layoutAddHeadImage)
    BGASortableNinePhotoLayout mLayoutAddHeadImage;
    @BindView(R.id.layoutAddCardBg)
    BGASortableNinePhotoLayout mLayoutAddCardBg;

    /**
     * Request code for the background grid. The avatar grid uses 1, and onActivityResult tells the
     * two results apart by these codes.
     */
    public static final int REQUEST_CODE_CHOOSE_CARDBG = 2;

    @BindView(R.id.etUserName)
    EditText mEtUserName;
    @BindView(R.id.etCompanyName)
    EditText mEtCompanyName;
    @BindView(R.id.etJob)
    EditText mEtJob;
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.etWechat)
    EditText mEtWechat;
    @BindView(R.id.etEMail)
    EditText mEtEMail;
    @BindView(R.id.etIntro)
    EditText mEtIntro;
    @BindView(R.id.etAddress)
    EditText mEtAddress;

    /**
     * Set once from the isEdit extra. It chooses the prefill, the request path and the success
     * message.
     */
    private boolean mIsEdit;
    /** Photo uploads still running; cancelled when the page is destroyed. */
    private final CompositeSubscription mUploads = new CompositeSubscription();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card_edit);
        // bind must run before initPhotoView and setData, because both use the bound views.
        ButterKnife.bind(this);

        initPhotoView();

        mIsEdit = getIntent().getBooleanExtra("isEdit", false);
        if (mIsEdit) {
            // Edit mode expects the caller to pass the Card under "card", as
            // MyCardDetailActivity.edit does.
            Card card = (Card) getIntent().getSerializableExtra("card");
            setData(card.data);
        }

    }

    private void setData(CardData data) {
        // Each grid is seeded with the one existing URL, so add() can send it unchanged when no
        // new photo is picked.
        ArrayList<String> headImage = new ArrayList<>();
        headImage.add(data.avatar);
        ArrayList<String> cardBg = new ArrayList<>();
        cardBg.add(data.bgImage);
        mLayoutAddHeadImage.addMoreData(headImage);
        mLayoutAddCardBg.addMoreData(cardBg);

        mEtUserName.setText(data.userName);
        mEtCompanyName.setText(data.companyName);
        mEtJob.setText(data.job);
        mEtPhone.setText(data.phone);
        mEtWechat.setText(data.wechat);
        mEtEMail.setText(data.eMail);
        mEtIntro.setText(data.intro);
        mEtAddress.setText(data.address);
    }

    public void initPhotoView() {
        mLayoutAddHeadImage.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "zhyl");
                // The picker may select only as many photos as the grid has free slots: with a
                // limit of 3 and 1 photo present, it allows 2. Camera shots are saved in a zhyl
                // folder on external storage.
                Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(MyCardEditActivity.this, takePhotoDir, mLayoutAddHeadImage.getMaxItemCount() - mLayoutAddHeadImage.getItemCount(), null, true);
                startActivityForResult(photoPickerIntent, 1);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Removing an item frees its slot, which raises the next picker's allowance by
                // one.
                mLayoutAddHeadImage.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

            }
        });

        mLayoutAddCardBg.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "zhyl");
                Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(MyCardEditActivity.this, takePhotoDir, mLayoutAddCardBg.getMaxItemCount() - mLayoutAddCardBg.getItemCount(), null, true);
                startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_CARDBG);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                mLayoutAddCardBg.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with any other request code, and cancelled picks, are ignored.
        if (resultCode == RESULT_OK && requestCode == 1) {
            updateImage(UploadImgRxUtils.getUploadImgUrlsObservable(this, BGAPhotoPickerPreviewActivity.getSelectedImages(data)), mLayoutAddHeadImage);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_CARDBG) {
            updateImage(UploadImgRxUtils.getUploadImgUrlsObservable(this, BGAPhotoPickerPreviewActivity.getSelectedImages(data)), mLayoutAddCardBg);
        }
    }

    private void updateImage(Observable<List<String>> observable, final BGASortableNinePhotoLayout bgaSortableNinePhotoLayout) {

        // Added to mUploads so onDestroy can cancel it. The upload runs on the io scheduler, and
        // the results come back on the main thread, where the grid may be changed.
        mUploads.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<String>>() {
                    @Override
                    public void call(List<String> list) {
                        // Uploaded URLs are appended after the existing items, and addCard sends
                        // only item 0. A new photo is therefore used only once the earlier one has
                        // been removed. The cast requires the upload observable to emit an
                        // ArrayList.
                        bgaSortableNinePhotoLayout.addMoreData((ArrayList<String>) list);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the grid stays unchanged and only a toast is shown.
                        ToastUtils.showShortToast("图片上传失败");
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super stops any upload that is still running from changing the grids
        // after the page is gone.
        mUploads.unsubscribe();
        super.onDestroy();
    }


    @OnClick(R.id.tvAdd)
    protected void add() {
        // The checks run in order and stop at the first failure, each with its own toast. A field
        // counts as empty only at length 0, so a field holding only spaces passes.
        if (mLayoutAddHeadImage.getData() == null || mLayoutAddHeadImage.getData().size() == 0) {
            ToastUtils.showShortToast("请添加头像");
            return;
        }
        if (mLayoutAddCardBg.getData() == null || mLayoutAddCardBg.getData().size() == 0) {
            ToastUtils.showShortToast("请添加背景图");
            return;
        }

        if (mEtUserName.getText().toString().length() == 0) {
            ToastUtils.showShortToast("请输入姓名");
            return;
        }
        if (mEtCompanyName.getText().toString().length() == 0) {
            ToastUtils.showShortToast("请输入公司名称");
            return;
        }
        if (mEtJob.getText().toString().length() == 0) {
            ToastUtils.showShortToast("请输入职位");
            return;
        }
        if (mEtPhone.getText().toString().length() == 0) {
            ToastUtils.showShortToast("请输入手机号");
            return;
        }
        if (mEtWechat.getText().toString().length() == 0) {
            ToastUtils.showShortToast("请输入微信号");
            return;
        }
        if (mEtEMail.getText().toString().length() == 0) {
            ToastUtils.showShortToast("请输入邮箱");
            return;
        }
        if (mEtIntro.getText().toString().length() == 0) {
            ToastUtils.showShortToast("请输入个人简介");
            return;
        }
        if (mEtAddress.getText().toString().length() == 0) {
            ToastUtils.showShortToast("请输入地址");
            return;
        }

        // Edit mode updates the existing card; otherwise a new card is created.
        addCard(mIsEdit ? "/docapi/card/updateCard" : "/docapi/card/addCard");
    }

    private void addCard(String url) {

        // The checks in add() ensure both grids have at least one item here, and only item 0 of
        // each is sent.
        AddMemberCardBody addMemberCardBody = new AddMemberCardBody(mLayoutAddHeadImage.getData().get(0),
                mLayoutAddCardBg.getData().get(0),
                mEtUserName.getText().toString(),
                mEtCompanyName.getText().toString(),
                mEtJob.getText().toString(),
                mEtPhone.getText().toString(),
                mEtWechat.getText().toString(),
                mEtEMail.getText().toString(),
                mEtIntro.getText().toString(),
                mEtAddress.getText().toString());

        execute(getCommonRepository().addMemberCard(url, addMemberCardBody), new BaseSubscriber() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                ToastUtils.showShortToast(mIsEdit ? "修改成功" : "生成名片成功");
                //通知名片详情重新刷新数据
                EventBus.getDefault().post(new MsgStatus(20000));

                // The page closes only in onNext, so a failed save leaves it open with the entered
                // data. After a success the detail page reloads when it receives action 20000.
                finish();
            }
        });
    }
}
