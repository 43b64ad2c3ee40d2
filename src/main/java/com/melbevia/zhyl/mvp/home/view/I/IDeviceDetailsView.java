/*
 * View contract for a detail screen: it receives the main post's DeviceDetailsModel, a title, a
 * comment count and submit text, is handed adapters for the image and comment lists, and can be
 * asked to go to project submission.
 */
package com.melbevia.zhyl.mvp.home.view.I;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbevia.zhyl.mvp.home.model.model.DeviceDetailsModel;

import me.jessyan.art.mvp.IView;

public interface IDeviceDetailsView extends IView {

    void setLouZhuData( DeviceDetailsModel louZhuData);

    void setTitle(String title);

    void setCommentCount(int count);

    void setSubmitTv(String text);
    void setSubmitText(String text);

    void initImagesRV(BaseQuickAdapter adapter);

    void iniCommonRV(BaseQuickAdapter adapter);

    void goSubmitProject();
}
