/*
 * Constants shared by request code: two base URLs, a version string, a success code and a page
 * size.
 */
package com.melbevia.zhyl.mvp.common.model.api;

public interface Api {
    String APP_DOMAIN = "https://api.app.example/docapi/";
    String WX_URL = "https://wechat.app.example/";
    String VERSION="1.0";
    int REQUEST_SUCCESS=0;
    int PAGE_SIZE=10;
}
