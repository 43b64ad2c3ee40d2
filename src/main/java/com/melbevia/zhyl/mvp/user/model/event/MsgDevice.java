/*
 * Message carrying one device list entry plus string tag constants; the device stays null until
 * setDevice is called, and the tags belong to the class, not an instance.
 */
package com.melbevia.zhyl.mvp.user.model.event;

import com.melbevia.zhyl.mvp.user.model.model.DeviceListModel;

public class MsgDevice {

    public static final String TAG_OPERATION_PROJECT = "TAG_ACCEPT_PROJECT";

    public static final String TAG_UPDATE_DEVICE = "updateDevice";

    public static final String TAG_ADD_DEVICE = "addDevice";

    private DeviceListModel.DatasEntity mDevice;

    public void setDevice(DeviceListModel.DatasEntity device) {
        mDevice = device;
    }

    public DeviceListModel.DatasEntity getDevice() {
        return mDevice;
    }
}
