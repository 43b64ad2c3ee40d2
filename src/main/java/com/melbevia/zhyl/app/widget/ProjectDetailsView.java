/*
 * Shows the details of a project: the poster's avatar and rating, status, text, images, price and
 * service terms, plus optional payment and shipping sections. The constructor inflates the layout
 * into this view and binds every @BindView field. setData fills the main part and the payment
 * section, and switches the shipping fields to read-only display. showSendLayout then reveals and
 * fills the shipping section from a separate order model, which onCheckExpressCode later reads.
 */
package com.melbevia.zhyl.app.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.utils.MoneyUtils;
import com.melbevia.zhyl.mvp.common.view.WebViewActivity;
import com.melbevia.zhyl.mvp.home.adapter.ItemImgAdapter;
import com.melbevia.zhyl.mvp.user.model.model.MeCreateDetailsModel;
import com.melbevia.zhyl.mvp.user.model.model.ProjectDetaileModel;

import java.util.List;

import me.jessyan.art.utils.UiUtils;

public class ProjectDetailsView extends RelativeLayout {
    @BindView(R.id.ivUserAvatar)
    SimpleDraweeView mIvUserAvatar;
    @BindView(R.id.tvStatus)
    TextView mTvStatus;
    @BindView(R.id.tvDate)
    TextView mTvDate;
    @BindView(R.id.tvUserName)
    TextView mTvUserName;
    @BindView(R.id.tvUserCompany)
    TextView mTvUserCompany;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.ivUrgency)
    ImageView mIvUrgency;
    @BindView(R.id.tvContent)
    TextView mTvContent;
    @BindView(R.id.rvImages)
    RecyclerView mRvImages;
    @BindView(R.id.tvCity)
    TextView mTvCity;
    @BindView(R.id.tvTag)
    TextView mTvTag;
    @BindView(R.id.tvOffer)
    TextView mTvOffer;
    @BindView(R.id.tvCompleteOrder)
    TextView mTvCompleteOrder;
    @BindView(R.id.tvSpeed)
    TextView mTvSpeed;
    @BindView(R.id.tvCycle)
    TextView mTvCycle;
    @BindView(R.id.tvWP)
    TextView mTvWP;
    @BindView(R.id.layoutTop)
    RelativeLayout mLayoutTop;
    private ProjectDetaileModel mModel;
    private MeCreateDetailsModel mOrderModel;

    public ProjectDetailsView(Context context) {
        this(context, null);
    }

    public ProjectDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // inflate with this as root attaches the layout to this view, so ButterKnife.bind(this)
        // can find every bound id inside it.
        inflate(context, R.layout.item_project_details, this);
        ButterKnife.bind(this);
    }


    public void setData(ProjectDetaileModel model) {
        mModel = model;
        mIvUserAvatar.setImageURI(mModel.getAvatar());
        mTvStatus.setText(mModel.getStatusStr());
        mTvDate.setText(mModel.getCreateDate());
        mTvUserName.setText(mModel.getNickName());
        mRatingBar.setRating(mModel.getMemberLevel());
        mTvContent.setText(mModel.getContent());
        long price = mModel.getPrice();
        // The price is held in cents: 0 shows the negotiable text, otherwise 12345 shows as
        // 123.45.
        if (price == 0) {
            mTvOffer.setText("参考报价:待商议");
        } else {
            mTvOffer.setText(String.format("参考报价: %.2f", price * 1.0 / 100));
        }
        mTvCompleteOrder.setText(String.format("已完成:%d单", mModel.getCompleteOrder()));

        // A unit of "0" hides the line, and any other unit shows the value followed by the unit.
        // These lines are only hidden here and are never made visible again, so a line hidden by
        // one setData call stays hidden on the next.
        if ("0".equals(mModel.getSpeedUnit())) {
            mTvSpeed.setVisibility(GONE);
        } else {
            mTvSpeed.setText(String.format("响应速度:%d%s", mModel.getSpeed(), mModel.getSpeedUnit()));
        }

        if ("0".equals(mModel.getCycleUnit())) {
            mTvCycle.setVisibility(GONE);
        } else {
            mTvCycle.setText(String.format("维修周期:%d%s", mModel.getCycle(), mModel.getCycleUnit()));
        }

        if ("0".equals(mModel.getMaintainTimeUnit())) {
            mTvWP.setVisibility(GONE);
        } else {
            mTvWP.setText(String.format("保修期:%d%s", mModel.getMaintainTime(), mModel.getMaintainTimeUnit()));
        }

        setCommentView(mModel);
        initImagesRV(mModel.getImages());

        // Shipping fields are switched to display mode on every setData, even before
        // showSendLayout fills them.
        setSendEditModel();
        setPayInfo();
    }

    private void setPayInfo() {
        // An isPay of 0 hides the whole payment section. Any other value shows it with the order
        // code, pay date, pay type text and money formatted by MoneyUtils.cent2StringPrice.
        if (mModel.isPay == 0) {
            mLayoutPayInfo.setVisibility(GONE);
        } else {
            mLayoutPayInfo.setVisibility(VISIBLE);

            mTvPayOrderCode.setText(mModel.caseCode);
            mTvPayOrderDate.setText(mModel.payDate);
            mTvPayOrderType.setText(mModel.getPayTypeStr());
            mTvPayOrderMoney.setText(MoneyUtils.cent2StringPrice(mModel.payMoney));
        }
    }

    private void setCommentView(ProjectDetaileModel model) {
    }

    /**
     * Each shipping field has a TextView and an EditText; this shows the six TextViews and hides
     * the six EditTexts, giving a read-only view.
     */
    private void setSendEditModel() {
        mTvSendAddress.setVisibility(VISIBLE);
        mTvSendContacts.setVisibility(VISIBLE);
        mTvSendPhone.setVisibility(VISIBLE);
        mTvSendDate.setVisibility(VISIBLE);
        mTvSendExpressName.setVisibility(VISIBLE);
        mTvSendExpressCode.setVisibility(VISIBLE);

        mEtSendAddress.setVisibility(GONE);
        mEtSendContacts.setVisibility(GONE);
        mEtSendPhone.setVisibility(GONE);
        mEtSendDate.setVisibility(GONE);
        mEtSendExpressName.setVisibility(GONE);
        mEtSendExpressCode.setVisibility(GONE);
    }

    public void showSendLayout(MeCreateDetailsModel model) {
        // The model is stored before the null check, so a null call also clears the order model
        // read by onCheckExpressCode, while the section's visibility is left as it was.
        mOrderModel = model;
        if (model == null) return;
        mLayoutSendInfo.setVisibility(VISIBLE);

        // INVISIBLE hides the edit button but keeps its space in the layout.
        mTvSendEdit.setVisibility(INVISIBLE);
        setSendEditModel();

        mTvSendAddress.setText(model.getHospital());
        mTvSendContacts.setText(model.getContacts());
        mTvSendPhone.setText(model.getTel());
        mTvSendDate.setText(model.getAppointedTime());
        mTvSendExpressName.setText(model.getExpressName());
        mTvSendExpressCode.setText(model.getExpressCode());
    }

    private void initImagesRV(List<String> images) {
        // Each call sets a fresh vertical layout manager and adapter. Nested scrolling is off so
        // the list scrolls with its parent rather than on its own.
        UiUtils.configRecycleView(mRvImages, new LinearLayoutManager(getContext()));
        mRvImages.setNestedScrollingEnabled(false);
        ItemImgAdapter adapter = new ItemImgAdapter(images);
        mRvImages.setAdapter(adapter);
    }


    /**
     * These fields are bound by the same ButterKnife.bind call in the constructor as those above,
     * so each id must exist in item_project_details or binding throws.
     */
    @BindView(R.id.layoutSendInfo)
    RelativeLayout mLayoutSendInfo;
    @BindView(R.id.tvSendEdit)
    TextView mTvSendEdit;
    @BindView(R.id.etSendAddress)
    EditText mEtSendAddress;
    @BindView(R.id.tvSendAddress)
    TextView mTvSendAddress;
    @BindView(R.id.etSendContacts)
    EditText mEtSendContacts;
    @BindView(R.id.tvSendContacts)
    TextView mTvSendContacts;
    @BindView(R.id.etSendPhone)
    EditText mEtSendPhone;
    @BindView(R.id.tvSendPhone)
    TextView mTvSendPhone;
    @BindView(R.id.etSendDate)
    EditText mEtSendDate;
    @BindView(R.id.tvSendDate)
    TextView mTvSendDate;
    @BindView(R.id.etSendExpressName)
    EditText mEtSendExpressName;
    @BindView(R.id.tvSendExpressName)
    TextView mTvSendExpressName;
    @BindView(R.id.etSendExpressCode)
    EditText mEtSendExpressCode;
    @BindView(R.id.tvSendExpressCode)
    TextView mTvSendExpressCode;
    @BindView(R.id.layoutProjectDetails)
    RelativeLayout mLayoutProjectDetails;
    @BindView(R.id.lineSend1)
    View mLineSend1;
    @BindView(R.id.layoutComment)
    LinearLayout mLayoutComment;
    @BindView(R.id.layoutPayInfo)
    LinearLayout mLayoutPayInfo;
    @BindView(R.id.tvPayOrderType)
    TextView mTvPayOrderType;
    @BindView(R.id.tvPayOrderCode)
    TextView mTvPayOrderCode;
    @BindView(R.id.tvPayOrderDate)
    TextView mTvPayOrderDate;
    @BindView(R.id.tvPayOrderMoney)
    TextView mTvPayOrderMoney;

    @OnClick(R.id.tvSendExpressCode)
    public void onCheckExpressCode() {
        // Needs showSendLayout to have run with a non-null model first, because the express code
        // comes from mOrderModel. The code is appended to a tracking page address passed to
        // WebViewActivity as the url extra.
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("url", "https://m.kuaidi100.com/result.jsp?nu=" + mOrderModel.getExpressCode());
        UiUtils.startActivity(intent);
    }

    /**
     * Hides these lines whatever their units; setData never shows them again, so calling this
     * before or after setData gives the same result.
     */
    public void setBuyModel() {
        mTvSpeed.setVisibility(GONE);
        mTvCycle.setVisibility(GONE);
        mTvWP.setVisibility(GONE);
    }
}
