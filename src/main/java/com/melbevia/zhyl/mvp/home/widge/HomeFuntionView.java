/*
 * Home-page row of five image entries inflated from item_home_funtion and wired by ButterKnife;
 * each click opens a screen through UiUtils.startActivity. The enterprise and franchisee entries
 * are hidden at construction unless a logged-in user has the matching permission flag equal to 1.
 * Their click handlers check the flag again, so a visible entry shows a toast instead of opening
 * when the flag is not 1.
 */
package com.melbevia.zhyl.mvp.home.widge;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.mvp.common.view.WebMallActivity;
import com.melbevia.zhyl.mvp.home.view.BuyAndrSellListActivity;
import com.melbevia.zhyl.mvp.home.view.DeviceListListActivity;
import com.melbevia.zhyl.mvp.home.view.NewEnterpriseBEActivity;
import com.melbevia.zhyl.mvp.home.view.NewFranchiseeActivity;

import me.jessyan.art.utils.UiUtils;

public class HomeFuntionView extends FrameLayout {

    @BindView(R.id.ivEnterprise)
    ImageView mIvEnterprise;
    @BindView(R.id.ivFranchisee)
    ImageView mIvFranchisee;
    @BindView(R.id.ivHomeRepair)
    ImageView mIvHomeRepair;
    @BindView(R.id.ivHomeStore)
    ImageView mIvHomeStore;
    @BindView(R.id.ivHomeSend)
    ImageView mIvHomeSend;

    public HomeFuntionView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.item_home_funtion, null);
        // Binding against the inflated child works because lookups search that child; the fields
        // are non-null from here on, which the visibility checks below rely on.
        ButterKnife.bind(this, view);
        addView(view);
        // Visibility is decided once here, so a later login or permission change does not show the
        // entry again. isLogin() is tested first, so getUserEntity() is only read when it returns
        // true.
        if (!(WEApplication.isLogin() && WEApplication.getUserEntity().viewFactoryBackPermission == 1)){
            mIvEnterprise.setVisibility(View.GONE);
        }
        if (!(WEApplication.isLogin() && WEApplication.getUserEntity().viewJoinBackPermission == 1)){
            mIvFranchisee.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ivEnterprise)
    public void onMIvEnterpriseClicked() {
        // Re-checks at click time, guarding with a null check on the user entity rather than
        // isLogin().
        if (WEApplication.getUserEntity()!=null&&WEApplication.getUserEntity().viewFactoryBackPermission==1){
            UiUtils.startActivity(NewEnterpriseBEActivity.class);
        }else {
            ToastUtils.showShortToast("暂无权限查看");
        }
    }

    @OnClick(R.id.ivFranchisee)
    public void onMIvFranchiseeClicked() {
        if (WEApplication.getUserEntity()!=null&&WEApplication.getUserEntity().viewJoinBackPermission==1){
            UiUtils.startActivity(NewFranchiseeActivity.class);
        }else {
            ToastUtils.showShortToast("暂无权限查看");
        }
    }

    @OnClick(R.id.ivHomeRepair)
    public void onMIvHomeRepairClicked() {
        Intent intent = new Intent(getContext(), DeviceListListActivity.class);
        // Passes 0 under intenttypekey for the list screen.
        intent.putExtra("intenttypekey",0);
        UiUtils.startActivity(intent);
    }

    @OnClick(R.id.ivHomeStore)
    public void onMIvHomeStoreClicked() {
        UiUtils.startActivity(WebMallActivity.class);
    }

    @OnClick(R.id.ivHomeSend)
    public void onMIvHomeSendClicked() {
        UiUtils.startActivity(BuyAndrSellListActivity.class);
    }
}
