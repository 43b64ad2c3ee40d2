package com.melbevia.zhyl.mvp.home.view;

import com.melbevia.zhyl.mvp.home.presenter.DeviceListPresenter;
import com.melbevia.zhyl.mvp.home.view.I.IDeviceListView;

import me.jessyan.art.base.BaseActivity;

/**
 * Base of the device list screens whose filter bar drops its menus down over the list: an MVPArt
 * activity with a DeviceListPresenter that is its own IDeviceListView.
 */
public abstract class BaseDropMenuView extends BaseActivity<DeviceListPresenter> implements IDeviceListView {
}
