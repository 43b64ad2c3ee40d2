/*
 * Shows one maintenance-log entry per item_device_weixiu row, with the apply and maintenance
 * dates, cost, content, contacts, phone and service unit. An edit button is wired so a host can
 * react to taps through the adapter's child-click callback.
 */
package com.melbevia.zhyl.mvp.user.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.utils.MoneyUtils;
import com.melbevia.zhyl.mvp.user.model.model.DeviceDetail;

import java.util.List;

public class DeviceWeiXiuAdapter extends BaseQuickAdapter<DeviceDetail.LogListEntity, BaseViewHolder> {

    public DeviceWeiXiuAdapter(@Nullable List<DeviceDetail.LogListEntity> data) {
        super(R.layout.item_device_weixiu, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DeviceDetail.LogListEntity item) {
        // Registering tvEdit here sends its taps to the adapter's item-child-click listener along
        // with the row position, so the host knows which log entry to edit.
        helper.addOnClickListener(R.id.tvEdit);
        helper.setText(R.id.tvDate, item.applyDate)
                .setText(R.id.tvDate2, item.maintainDate)
                .setText(R.id.tvMoney, MoneyUtils.cent2StringPrice(item.maintainMoney))
                .setText(R.id.tvContent, item.content)
                .setText(R.id.tvContacts, item.contacts)
                .setText(R.id.tvPhone, item.phone)
                .setText(R.id.tvServiceUnit, item.servicerUnit);
    }
}
