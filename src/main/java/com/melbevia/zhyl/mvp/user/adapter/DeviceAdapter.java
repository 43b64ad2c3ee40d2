/*
 * Renders each device entry as an item_device row: name, model and update date go into text views,
 * and the device image is loaded through ImageUtils.loadRvItemImg.
 */
package com.melbevia.zhyl.mvp.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.utils.ImageUtils;
import com.melbevia.zhyl.mvp.user.model.model.DeviceListModel;

import java.util.List;

public class DeviceAdapter extends BaseQuickAdapter<DeviceListModel.DatasEntity,BaseViewHolder>{

    public DeviceAdapter(List<DeviceListModel.DatasEntity> listModels){
        super(R.layout.item_device,listModels);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceListModel.DatasEntity item) {
        // The setText calls chain because each one returns the same holder, so the three fields
        // are set in sequence on one row.
        helper.setText(R.id.tvName,item.getDeviceName()).setText(R.id.tvModel,item.getDeviceModel())
                .setText(R.id.tvDate,item.getUpdateDate());
        // The holder and view id go to the helper, which finds the image view itself instead of
        // receiving a view reference.
        ImageUtils.loadRvItemImg(helper,R.id.ivImg,item.getDeviceImage());
    }


}
