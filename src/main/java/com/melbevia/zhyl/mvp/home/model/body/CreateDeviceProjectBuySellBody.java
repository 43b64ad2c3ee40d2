package com.melbevia.zhyl.mvp.home.model.body;

/**
 * Body type of the buy/sell offer overload of createProject; no caller fills it.
 */
public class CreateDeviceProjectBuySellBody {
}
