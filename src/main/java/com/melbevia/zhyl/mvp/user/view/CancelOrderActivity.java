/*
 * Refund request form for one case. It first loads the project details to get the amount paid and
 * to learn whether a refund record already exists, which decides between applying and editing.
 * Picked photos are uploaded, and only their returned URLs are shown in the photo grid. On commit,
 * the refund amount is checked against the amount paid, the body is sent, a MsgDevice event is
 * posted under "TAG_ACCEPT_PROJECT" and the screen closes. getIntentData must run before initData
 * because the details request needs mCaseId.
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

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.MoneyUtils;
import com.melbevia.zhyl.app.utils.UploadImgRxUtils;
import com.melbevia.zhyl.app.widget.DecimalEditText;
import com.melbevia.zhyl.mvp.user.model.body.CancelOrderBody;
import com.melbevia.zhyl.mvp.user.model.event.MsgDevice;
import com.melbevia.zhyl.mvp.user.model.model.ProjectDetaileModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import rx.Observable;

public class CancelOrderActivity extends NormalActivity {

  @BindView(R.id.etRemark) EditText mEtRemark;
  @BindView(R.id.maxMoneyTv) TextView mMaxMoneyTv;
  @BindView(R.id.etMoney) DecimalEditText mEtMoney;
  @BindView(R.id.layoutAddPhotos) BGASortableNinePhotoLayout mLayoutAddPhotos;
  @BindView(R.id.tvCommit) TextView mTvCommit;

  /**
   * Case id read from the "ubdeda" intent extra. It is used both for the details request and for
   * the refund body.
   */
  private String mCaseId;
  /**
   * True when the loaded details have no refund record or an empty refundId. It selects the add or
   * edit form of applyOrEditRefund.
   */
  private boolean mIsAdd;
  /**
   * Stays null until the details arrive, and a commit is ignored until then.
   */
  private ProjectDetaileModel mModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cancel_order);
    ButterKnife.bind(this);
    getIntentData();
    initView();
    initData();
  }

  private void getIntentData() {
    mCaseId = getIntent().getStringExtra("ubdeda");
  }

  private void initView() {
    // 图片添加、删除的点击代理
    mLayoutAddPhotos.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
      @Override
      public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

        // Photos taken inside the picker are stored in a "zhyl" folder on external storage.
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "zhyl");

        // Allows only the slots still free. For example, a maximum of 9 with 3 photos already
        // added lets the picker return at most 6.
        Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(CancelOrderActivity.this, takePhotoDir
            , mLayoutAddPhotos.getMaxItemCount() - mLayoutAddPhotos.getItemCount(), null, true);
        // Request code 1 is the value that onActivityResult checks for.
        startActivityForResult(photoPickerIntent, 1);
      }

      @Override
      public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo only from the local grid. Nothing is sent to the server.
        mLayoutAddPhotos.removeItem(position);
      }

      @Override
      public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

      }
    });
  }

  private void initData() {
    execute(ServiceApi.getProjectDetails(mCaseId), new BaseSubscriber<ProjectDetaileModel>() {
      @Override
      public void onNext(ProjectDetaileModel data) {
        mModel = data;
        super.onNext(data);
        // Shows payMoney, which is treated as cents, as a price in the maximum-amount hint.
        mMaxMoneyTv.setText(String.format("(最多 %s 元)", MoneyUtils.cent2StringPrice(data.payMoney)));

        ProjectDetaileModel.MaintainCaseRefundEntity m = data.maintainCaseRefund;
        mIsAdd = m == null || StringUtils.isEmpty(m.refundId);
      }
    });
  }

  private void updateImage(Observable<List<String>> observable) {
    execute(observable, new BaseSubscriber<List<String>>() {
      @Override
      public void onNext(List<String> data) {
        super.onNext(data);
        // Appends the uploaded URLs after the photos already in the grid.
        mLayoutAddPhotos.addMoreData((ArrayList<String>) data);
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or failed picker result is ignored.
    if (resultCode != RESULT_OK) return;

    if (requestCode == 1) {
      // The selected local paths are uploaded first, so the grid and later body.images hold the
      // returned URLs and not file paths.
      updateImage(UploadImgRxUtils.getUploadImgUrlsObservable(this, BGAPhotoPickerPreviewActivity.getSelectedImages(data)));
    }
  }

  @OnClick(R.id.tvCommit)
  public void onViewClicked() {
    if (mModel == null) return;
    // Both values are in the unit of payMoney. If payMoney is 5000 and the typed text converts to
    // 5050, then 5050 > 5000, so the toast shows and nothing is sent.
    if (MoneyUtils.stringMoney2Long(mEtMoney.getText().toString()) > mModel.payMoney) {
      ToastUtils.showShortToast(String.format("最多只可退款 %s 元", MoneyUtils.cent2StringPrice(mModel.payMoney)));
      return;
    }

    CancelOrderBody body = new CancelOrderBody();
    body.caseId = mCaseId;
    body.images = mLayoutAddPhotos.getData();
    // Parses the text a second time, so the amount sent is the same value that was checked above.
    body.refundMoney = MoneyUtils.stringMoney2Long(mEtMoney.getText().toString());
    body.refundReason = mEtRemark.getText().toString();

    execute(ServiceApi.applyOrEditRefund(mIsAdd, body), new BaseSubscriber<JSONObject>() {
      @Override
      public void onNext(JSONObject data) {
        super.onNext(data);
        // Posted before finish so that subscribers on that tag can refresh once the refund request
        // succeeds.
        EventBus.getDefault().post(new MsgDevice(), "TAG_ACCEPT_PROJECT");
        CancelOrderActivity.this.finish();
      }
    });
  }
}
