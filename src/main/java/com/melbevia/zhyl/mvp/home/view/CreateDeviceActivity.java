/*
 * Collects a service post (a repair request, a parts purchase or sale, or a dispatched repair job)
 * from a form and passes it to the presenter as a CreateDeviceBody. initData fills the form from
 * the clipboard text, the intent's type and the application's stored province and city, then
 * registers for sticky bus events. Those events can preload an existing post for editing and carry
 * back the category and brand chosen on the picker screens. Picked photos go through an upload
 * observable on an IO thread, and the resulting URLs are added to the photo grid. The commit
 * button copies every field into the body, and goDeviceDetail opens the success page and closes
 * this one.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.suke.widget.SwitchButton;
import com.zaaach.citypicker.model.MsgEventBus;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.utils.DebugUtils;
import com.melbevia.zhyl.app.utils.MoneyUtils;
import com.melbevia.zhyl.app.utils.UploadImgRxUtils;
import com.melbevia.zhyl.app.widget.CityPickerDialog;
import com.melbevia.zhyl.app.widget.OfferBottomSheetDialog;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.common.model.entity.ItemUserEntity;
import com.melbevia.zhyl.mvp.home.model.body.CreateDeviceBody;
import com.melbevia.zhyl.mvp.home.model.entity.ItemMenuDeviceEntity;
import com.melbevia.zhyl.mvp.home.model.entity.ItemUserImgsTextLocationEntity;
import com.melbevia.zhyl.mvp.home.model.model.MainListModel;
import com.melbevia.zhyl.mvp.home.presenter.CreateDevicePresenter;
import com.melbevia.zhyl.mvp.home.view.I.ICreateDeviceView;
import com.melbevia.zhyl.mvp.user.model.event.MsgCreate;
import com.melbevia.zhyl.mvp.user.model.model.MeCreateDetailsModel;
import com.melbevia.zhyl.mvp.user.view.FeedbackActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.utils.UiUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements OnItemClickListener so the unsaved-changes AlertView built in saveFinish reports its
 * button presses to onItemClick.
 */
public class CreateDeviceActivity extends BaseActivity<CreateDevicePresenter> implements ICreateDeviceView, OnItemClickListener {
    private CityPickerDialog mCityPickerDialog;
    private OfferBottomSheetDialog mOfferBottomSheetDialog;
    /**
     * Kept after getClipData runs so goDeviceDetail can clear the same clipboard. It is null until
     * initData has run.
     */
    private ClipboardManager cm;
    @BindView(R.id.layoutAddPhotos)
    BGASortableNinePhotoLayout mLayoutAddPhotos;
    @BindView(R.id.switchUrgent)
    SwitchButton mSwitchUrgent;
    @BindView(R.id.title)
    TitleView mTitle;
    /**
     * Request code that onActivityResult matches to recognise the photo picker's result.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    @BindView(R.id.etContent)
    EditText mEtContent;

    @Override
    protected int initView() {
        // Keeps the soft keyboard hidden when the page opens, even though the content field can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return R.layout.activity_create_device2;
    }

    /**
     * The order matters: getType caches mType before setTypeView reads it, and the bus is
     * registered last. Any sticky MsgCreate it delivers is therefore applied on top of the
     * clipboard text and the default location.
     */
    @Override
    protected void initData() {
        getClipData();
        getType();
        setTypeView();
        initPhotoView();
        initCity();
        EventBus.getDefault().registerSticky(this);
        if (getType() == 3) {
            // Only the dispatched repair type replaces the feedback link text.
            mTvGoFeedBack.setText("以下信息在确认合作前将被隐藏");
        }
    }

    /**
     * Prefills the content field with the first clipboard item's text. A missing clip or empty
     * text leaves the field's hint showing.
     */
    private void getClipData() {
        cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = cm.getPrimaryClip();
        if (clipData != null && clipData.getItemAt(0) != null && !TextUtils.isEmpty(clipData.getItemAt(0).getText())) {
            String description = clipData.getItemAt(0).getText().toString();
            mEtContent.setText(description);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus subscribers below from firing into a destroyed page.
        EventBus.getDefault().unregister(this);
        // Without this, a late upload result could add photos to the grid of a finished activity.
        mUploads.unsubscribe();
    }

    /**
     * The default location comes from values stored on WEApplication. Province and city are joined
     * with no separator, so "A" and "B" show as "AB". mProvince and mCity, not the label text, are
     * what the commit sends.
     */
    private void initCity() {
        mCityPickerDialog = new CityPickerDialog(this);
        mProvince = WEApplication.getProvince();
        mCity = WEApplication.getCity();
        setLocation(mProvince + mCity);
    }

    @Override
    protected CreateDevicePresenter getPresenter() {
        return new CreateDevicePresenter(this);
    }

    /**
     * -1 means the type has not been read from the intent yet; getType fills it lazily.
     */
    private int mType = -1;//判断类型
    private static final String TAG_SELECT_CITY = "createdeviceactivity_select_city";
    private static final String TAG_SELECT_GENRE1 = "createdeviceactivity_select_genre1";
    private static final String TAG_SELECT_GENRE2 = "createdeviceactivity_select_genre2";
    private static final String TAG_SELECT_BRAND = "createdeviceactivity_select_brand";
    private String mProvince;
    private String mCity;
    /**
     * The three ids start empty, not null. StringUtils.isEmpty in onClick then blocks the
     * second-level and brand pickers until a first-level category is chosen, and getGenre1 can
     * call equals on mGenre1Id.
     */
    private String mGenre1Id = "";
    private String mGenre2Id = "";
    private String mBrandId = "";
    /**
     * Set only by the offer dialog. The commit reads the text of mEtPrice, not this field, so a
     * value typed by hand into the price field is what gets sent.
     */
    private double mPrice;
    /** Photo uploads still running; cancelled when the page is destroyed. */
    private final CompositeSubscription mUploads = new CompositeSubscription();

    @BindView(R.id.layoutInfo)
    LinearLayout mLayoutInfo;
    @BindView(R.id.layoutSelectOffer)
    LinearLayout mLayoutSelectOffer;
    @BindView(R.id.tvSelectDate)
    TextView mTvSelectDate;
    /**
     * Null until a date is picked, and sent as the appointed time in that state. Once picked it
     * holds a yyyy-MM-dd string.
     */
    private String mSelectDate;
    @BindView(R.id.layoutSelectDate)
    LinearLayout mLayoutSelectDate;
    @BindView(R.id.etMaxPrice)
    EditText mEtMaxPrice;
    @BindView(R.id.etPrice)
    EditText mEtPrice;
    @BindView(R.id.etTel)
    EditText mEtTel;
    @BindView(R.id.etAddress)
    EditText mEtAddress;
    @BindView(R.id.etContacts)
    EditText mEtContacts;
    @BindView(R.id.layoutSend)
    LinearLayout mLayoutSend;

    /**
     * 类型:0:设备维修; 1:求购配件; 2:出售配件; 3:派单维修
     */
    @Override
    public int getType() {
        // When the extra is missing, mType stays -1 and the intent is read again on each call,
        // still giving -1.
        if (mType == -1) {
            mType = getIntent().getIntExtra("intenttypekey", -1);
        }
        return mType;
    }

    @Override
    public void setTypeView() {
        // Only type 3 shows the send and date sections; other types keep the layout's own
        // visibility. A type outside 0 to 3, including -1, matches no case and sets no title or
        // hint.
        switch (getType()) {
            case 0:
                mTitle.setTitle("设备维修");
                mEtContent.setHint("描述一下你的问题...");
                break;
            case 1:
                mTitle.setTitle("求购配件");
                mEtContent.setHint("描述一下你的问题...");
                break;
            case 2:
                mTitle.setTitle("出售配件");
                mEtContent.setHint("描述一下你的宝贝...");
                break;
            case 3:
                mTitle.setTitle("派单维修");
                mEtContent.setHint("描述一下你的问题...");
                mLayoutSend.setVisibility(View.VISIBLE);
                mLayoutSelectDate.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void initPhotoView() {
        mLayoutAddPhotos.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // The picker's limit is the grid's free space. For example, a grid with a maximum
                // of 9 that already holds 3 photos lets the user pick 6 more.
                Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(CreateDeviceActivity.this,
                        new File(Environment.getExternalStorageDirectory(), "zhyl"),
                        mLayoutAddPhotos.getMaxItemCount() - mLayoutAddPhotos.getItemCount(), null, true);
                startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Only removes the entry from the grid, so the removed image is not sent at
                // commit. Its earlier upload is not undone here.
                mLayoutAddPhotos.removeItem(position);
            }

            // Tapping an existing photo intentionally does nothing.
            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
            }
        });
    }

    @Override
    public void setLocation(String location) {
        mTvLocation.setText(location);
    }

    @Override
    public void setGenre1(String location) {
        mTvSelectGenre1.setText(location);
    }

    @Override
    public void setGenre2(String location) {
        mTvSelectGenre2.setText(location);
    }

    @Override
    public void setBrand(String location) {
        mTvSelectBrand.setText(location);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the photo request is handled. Cancelled picks and any other
        // request codes fall through after the superclass call.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            // 获取到用户选择或拍摄的照片地址集合
            updateImage(UploadImgRxUtils.getUploadImgUrlsObservable(CreateDeviceActivity.this, BGAPhotoPickerPreviewActivity.getSelectedImages(data)));
        }
    }

    /**
     * Subscribing on the IO scheduler keeps the upload off the main thread. observeOn moves the
     * result back, because adding to the grid touches views. The subscription joins mUploads so
     * onDestroy can cancel it.
     */
    private void updateImage(Observable<List<String>> getUrls) {
        mUploads.add(getUrls.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<String>>() {
            @Override
            public void call(List<String> lis) {
                // The cast requires the observable to emit an ArrayList. The whole batch is
                // appended in one call.
                mLayoutAddPhotos.addMoreData((ArrayList<String>) lis);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On failure only a message is shown, and no photo from that batch is added to the
                // grid.
                showMessage("图片上传失败");
            }
        }));
    }

    private void showOfferWindow() {
        // The dialog is built once and reused. Its listener stores the chosen budget in mPrice, shows
        // it in the price field that is sent, and closes the dialog.
        if (mOfferBottomSheetDialog == null) {
            mOfferBottomSheetDialog = new OfferBottomSheetDialog(this);
            mOfferBottomSheetDialog.setListener(new OfferBottomSheetDialog.onSelectListener() {
                @Override
                public void select(double str) {
                    mPrice = str;
                    // Concatenation prints the double in Java's form, so choosing 100 shows
                    // "100.0". MoneyUtils.stringMoney2Long parses that text at commit.
                    mEtPrice.setText(mPrice + "");
                    mOfferBottomSheetDialog.dismiss();
                }
            });
        }
        mOfferBottomSheetDialog.show();
        mOfferBottomSheetDialog.setTitle("请输入你的预算");
    }

    private void showLocationWindow() {
        // The picker offers two levels; the district argument is ignored. Both stored fields
        // change together, so the commit sends the pair the user picked.
        mCityPickerDialog.show2ItemPickerView(new CityPickerDialog.CitySelectListener() {
            @Override
            public void select(String province, String city, String district) {
                mProvince = province;
                mCity = city;
                setLocation(province + city);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the system does not close the page. saveFinish
        // decides whether to close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void saveFinish() {
        DebugUtils.printELog(mEtContent.getText().toString().length() + "    " + mLayoutAddPhotos.getAdapter().getItemCount());
        // The page closes at once only when the content is empty and the adapter count is at most
        // 1; a count of 1 is still treated as having no photos. Other filled fields, such as price
        // or contacts, do not trigger the prompt.
        if (mEtContent.getText().toString().length() <= 0 && mLayoutAddPhotos.getAdapter().getItemCount() <= 1) {
            finish();
        } else {
            // The dialog reports its choice to onItemClick through the last argument. There,
            // position 0 closes the page; any other choice, or a cancel, keeps it open with the
            // input intact.
            new AlertView("尚有信息未保存", "退出本页面，当前输入的信息将被清空，是否退出？", "否", new String[]{"是"}, null, this, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(Object o) {
                }
            }).show();
        }
    }

    @Override
    public void onItemClick(Object o, int position) {
        switch (position) {
            case 0:
                // The only position that closes the page, because the dialog has a single extra
                // button.
                finish();
                break;
        }
    }

    @OnClick(R.id.tvCommit)
    public void onViewClicked() {
        // The body is built and sent only when check passes. The presenter is expected to call
        // goDeviceDetail once creation succeeds.
        if (check(mEtContent.getText().toString(), mLayoutAddPhotos.getData(), mGenre1Id, mGenre2Id, mBrandId)) {
            CreateDeviceBody body = new CreateDeviceBody();
            body.setContent(mEtContent.getText().toString());
            body.setProvince(mProvince);
            body.setCity(mCity);
            body.setDeviceCategoryIdFirst(mGenre1Id);
            body.setDeviceCategoryIdSecond(mGenre2Id);
            body.setDeviceBrandId(mBrandId);
            // The switch state is encoded as 1 for urgent and 0 otherwise. datasEntity2ItemEntity
            // reads it back the same way.
            body.setUrgency(mSwitchUrgent.isChecked() ? 1 : 0);
            body.setType(getType());
            // Both budget fields are converted from their text by MoneyUtils.stringMoney2Long.
            // getMsg fills these same fields from stored values with cent2yuan.
            body.setPrice(MoneyUtils.stringMoney2Long(mEtPrice.getText().toString()));
            body.setMaxPrice(MoneyUtils.stringMoney2Long(mEtMaxPrice.getText().toString()));
            body.setContacts(mEtContacts.getText().toString());
            body.setTel(mEtTel.getText().toString());
            // The text of mEtAddress is sent as the hospital.
            body.setHospital(mEtAddress.getText().toString());
            // The grid's data holds the URLs produced by the upload step, in the user's sorted
            // order.
            body.setImages(mLayoutAddPhotos.getData());
            body.setAppointedTime(mSelectDate);
            mPresenter.createDevice(body);
        }
    }

    private boolean check(String content, ArrayList<String> data, String grere1Id, String grere2Id, String brandId) {
        return true;
    }

    @OnClick(R.id.tvShowInfo)
    protected void showInfo() {
        // Toggles the extra info section. VISIBLE becomes GONE, and any other state, GONE or
        // INVISIBLE, becomes VISIBLE.
        int v = mLayoutInfo.getVisibility();
        mLayoutInfo.setVisibility(v == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * 跳转到发布成功页面
     */
    public void goDeviceDetail(MainListModel.DatasEntity itemUserImgsTextLocationEntity) {
        // Clearing the clipboard after a successful publish keeps getClipData from prefilling the
        // same text into the next new post. An empty clipboard has nothing to clear.
        if (cm != null && cm.getPrimaryClip() != null) {
            cm.setPrimaryClip(cm.getPrimaryClip());
            cm.setText(null);
        }
        // Only the type and id of the converted entity are passed on, under the same keys the
        // picker screens use for their extras.
        ItemUserImgsTextLocationEntity entity = datasEntity2ItemEntity(itemUserImgsTextLocationEntity);
        Intent intent = new Intent(this, CreateOrderSucceedActivity.class);
        intent.putExtra("intenttypekey", entity.getType());
        intent.putExtra("ubdeda", entity.getId());
        UiUtils.startActivity(intent);
        // Finishing here means back from the success page does not return to the filled-in form.
        finish();
    }

    /**
     * Maps the server's list item onto the card entity. Location joins province, city and county
     * with no separators, urgency equal to 1 marks the card urgent, and the budget text goes into
     * the user entity's companyName field.
     */
    private ItemUserImgsTextLocationEntity datasEntity2ItemEntity(MainListModel.DatasEntity datasEntity) {
        ItemUserImgsTextLocationEntity entity = new ItemUserImgsTextLocationEntity();
        entity.setContent(datasEntity.content);
        entity.setImageUrls(datasEntity.images);
        entity.setLocation(datasEntity.province + datasEntity.city + datasEntity.county);
        entity.setId(datasEntity.maintainId);
        entity.setType(datasEntity.type);
        entity.setUrgent(datasEntity.urgency == 1);
        entity.setStatusStr(datasEntity.statusStr);
        ItemUserEntity userEntity = new ItemUserEntity();
        userEntity.setAvatarUrl(datasEntity.avatar);
        userEntity.setName(datasEntity.nickName);
        userEntity.setId(datasEntity.memberId);
        // The "negotiable" text appears only when both bounds are zero. If only one is zero, a
        // range is still shown: if cent2yuan gives 0 and 300, the text reads ¥0.00-¥300.00.
        if (datasEntity.price == 0L && datasEntity.maxPrice == 0L) {
            userEntity.setCompanyName("预算价格:待商议");
        } else {
            userEntity.setCompanyName(String.format("预算价格: ¥%.2f-¥%.2f",
                    MoneyUtils.cent2yuan(datasEntity.price), MoneyUtils.cent2yuan(datasEntity.maxPrice)));
        }
        entity.setItemUserEntity(userEntity);
        return entity;
    }

    @OnClick(R.id.tvGoFeedBack)
    public void clickGoFeedBack() {
        UiUtils.startActivity(new Intent(this, FeedbackActivity.class));
    }

    @OnClick({R.id.tvLocation, R.id.layoutSelectGenre1, R.id.layoutSelectGenre2, R.id.layoutSelectBrand, R
    .id.layoutSelectOffer, R.id.layoutSelectDate})
    public void onClick(View view) {
        // Each picker screen receives an eventbus_tag. Its result then reaches only the subscriber
        // below that carries the same tag.
        switch (view.getId()) {
            case R.id.tvLocation:
                showLocationWindow();
                break;
            case R.id.layoutSelectGenre1:
                Intent intent1 = new Intent(this, SelectGenre1Activity.class);
                intent1.putExtra("eventbus_tag", TAG_SELECT_GENRE1);
                UiUtils.startActivity(intent1);
                break;
            case R.id.layoutSelectGenre2:
                // The second-level and brand pickers both need the first-level id, which they
                // receive under the "ubdeda" extra.
                if (StringUtils.isEmpty(mGenre1Id)) {
                    showMessage("请先选择一级分类");
                } else {
                    Intent intent2 = new Intent(this, SelectGenre2Activity.class);
                    intent2.putExtra("eventbus_tag", TAG_SELECT_GENRE2);
                    intent2.putExtra("ubdeda", mGenre1Id);
                    UiUtils.startActivity(intent2);
                }
                break;
            case R.id.layoutSelectBrand:
                if (StringUtils.isEmpty(mGenre1Id)) {
                    showMessage("请先选择一级分类");
                } else {
                    Intent intent4 = new Intent(this, SelectBrandActivity.class);
                    intent4.putExtra("ubdeda", mGenre1Id);
                    intent4.putExtra("eventbus_tag", TAG_SELECT_BRAND);
                    UiUtils.startActivity(intent4);
                }
                break;
            case R.id.layoutSelectOffer:
                showOfferWindow();
                break;
            case R.id.layoutSelectDate:
                showSelectData();
                break;
        }
    }

    private void showSelectData() {
        final int color = getResources().getColor(R.color.colorAccent);
        TimePickerView.Builder builder = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only year, month and day are offered, and the result is stored as a yyyy-MM-dd
                // string.
                mSelectDate = TimeUtils.date2String(date, "yyyy-MM-dd");
                mTvSelectDate.setText(mSelectDate);
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY).setCancelColor(color).setSubmitColor(color);
        builder.build().show();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    private void getMsg(MsgCreate msg) {
        // Only the action that carries an existing post's details is handled; other actions are
        // ignored.
        if (msg.getAction() == MsgCreate.ACTION_SEND_MY_CREAATE_DETAIL_MODEL) {//修改
            // Removing the sticky event stops it from being delivered again when the next instance
            // of this page registers.
            EventBus.getDefault().removeStickyEvent(MsgCreate.class);
            MeCreateDetailsModel model = msg.getCreateDetailModel();
            mEtContent.setText(model.getContent());
            mLayoutAddPhotos.setData((ArrayList<String>) model.getImages());
            mProvince = model.getProvince();
            mCity = model.getCity();
            mTvLocation.setText(mProvince + mCity);
            mTvSelectGenre1.setText(model.getDeviceCategoryNameFirst());
            mGenre1Id = model.getDeviceCategoryIdFirst();
            mTvSelectGenre2.setText(model.getDeviceCategoryNameSecond());
            mGenre2Id = model.getDeviceCategoryIdSecond();
            mTvSelectBrand.setText(model.getDeviceBrandName());
            mBrandId = model.getDeviceBrandId();
            // Stored amounts are shown through cent2yuan and printed as a double. A result of
            // 150.0 appears as "150.0", which stringMoney2Long reads back at commit.
            mEtPrice.setText(MoneyUtils.cent2yuan(model.getPrice()) + "");
            mEtMaxPrice.setText(MoneyUtils.cent2yuan(model.getMaxPrice()) + "");
            mSwitchUrgent.setChecked(model.getUrgency() == 1);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = TAG_SELECT_CITY)
    private void getCity(MsgEventBus msg) {
        // Shows the event's city name as the location label.
        setLocation(msg.getCity().getName());
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = TAG_SELECT_GENRE1)
    private void getGenre1(ItemMenuDeviceEntity msg) {
        // Choosing the same first-level category again keeps the current second-level choice. A
        // different one clears the second-level id and label, because those belong to the old
        // category.
        if (!mGenre1Id.equals(msg.getId())) {
            mGenre1Id = msg.getId();
            setGenre1(msg.getName());
            mGenre2Id = "";
            setGenre2("");
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = TAG_SELECT_GENRE2)
    private void getGenre2(ItemMenuDeviceEntity msg) {
        // Stores both the shown name and the id sent at commit.
        setGenre2(msg.getName());
        mGenre2Id = msg.getId();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = TAG_SELECT_BRAND)
    private void getBrand(ItemMenuDeviceEntity msg) {
        // Stores the brand's shown name and the id sent at commit.
        setBrand(msg.getName());
        mBrandId = msg.getId();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binding fills the @BindView fields and hooks up the @OnClick methods of this activity.
        ButterKnife.bind(this);
    }

    @BindView(R.id.tvLocation)
    TextView mTvLocation;
    @BindView(R.id.tvSelectGenre1)
    TextView mTvSelectGenre1;
    @BindView(R.id.tvSelectGenre2)
    TextView mTvSelectGenre2;
    @BindView(R.id.tvSelectBrand)
    TextView mTvSelectBrand;
    @BindView(R.id.tvGoFeedBack)
    TextView mTvGoFeedBack;
    @BindView(R.id.tvCommit)
    TextView mTvCommit;
    @BindView(R.id.layoutSelectGenre1)
    LinearLayout mLayoutSelectGenre1;
    @BindView(R.id.layoutSelectGenre2)
    LinearLayout mLayoutSelectGenre2;
    @BindView(R.id.layoutSelectBrand)
    LinearLayout mLayoutSelectBrand;
}
