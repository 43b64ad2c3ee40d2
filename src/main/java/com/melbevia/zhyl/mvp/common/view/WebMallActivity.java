/*
 * Hosts the mall's H5 pages in an AgentWeb WebView. It loads a start URL that carries the
 * logged-in user's phone and memberId, or sends the user to login when no user is stored. Pages
 * call into the app through the wjStore JavaScript object for sharing, WeChat or Alipay payment,
 * and image upload or preview. The app answers through the page's wjStoreCallback function via
 * callJS. Each bridge method returns at once unless mOnMall, which is set as each page starts
 * loading, says the page is on the start URL's host. Payment outcomes come back as EventBus
 * events, and upload results come back through onActivityResult.
 */
package com.melbevia.zhyl.mvp.common.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.ChromeClientCallbackManager;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.ImageUtils;
import com.melbevia.zhyl.app.utils.MoneyUtils;
import com.melbevia.zhyl.app.utils.PayUtils;
import com.melbevia.zhyl.app.utils.ShareUtils;
import com.melbevia.zhyl.app.utils.UploadImgRxUtils;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.common.model.model.OrderModel;
import com.melbevia.zhyl.mvp.common.model.model.UploadModel;
import com.melbevia.zhyl.mvp.user.model.event.MsgPay;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;
import com.melbevia.zhyl.mvp.user.view.NewLoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.jessyan.art.utils.LogUtils;
import me.jessyan.art.utils.UiUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 商城，通过H5，跳转到网页
 */
public class WebMallActivity extends NormalActivity {

    @BindView(R.id.title)
    TitleView mTitle;
    @BindView(R.id.layoutWebview)
    FrameLayout mLayoutWebview;
    /**
     * Created in initWebView; it stays null when no user is logged in, because that path returns
     * before building it.
     */
    private AgentWeb mWeb;

    /**
     * Values of the type argument passed to wjStoreCallback; each one names the bridge action
     * being answered.
     */
    private static final String TYPE_INIT_SHARE = "init-share";
    private static final String TYPE_WEPAY      = "wepay";
    private static final String TYPE_ALIPAY     = "alipay";
    private static final String TYPE_UPLOAD     = "upload";
    private static final String TYPE_SHARE      = "share";
    /**
     * Window in milliseconds within which a second back press closes the activity.
     */
    private static final int    CLOSE_TIME      = 2500;

    public static final String SCHEME_SMS = "sms:";
    public static final String BASE_URL = "https://wx.mall.example";

    /**
     * Query template appended to the start URL; initWebView fills the two %s with the user's phone
     * and memberId.
     */
    private static final String URL_PARAMETER = "phone=%s&memberId=%s";
    /**
     * Time of the previous back press in milliseconds; starting at 0 makes the first press show
     * the hint rather than close.
     */
    private long    mLastTime = 0;
    /**
     * Holds a String.format template with escaped percent signs, not a ready URL; onPageStarted
     * also reads its host.
     */
    private String    mUrl;

    @BindView(R.id.etUr)
    EditText mEtUr;
    @BindView(R.id.btnOk)
    Button mBtnOk;
    /**
     * Order code of the last payment whose order lookup returned a result; payFail and paySucceed
     * send it back to the page.
     */
    private String mOrderCode;
    /** Whether the page now shown is on the mall's host; only then does the wjStore bridge act. */
    private volatile boolean mOnMall = true;

    private static final String WX_NOTIFY_URL = "https://pay.mall.example/flyapi/wxnotify/wxapppay";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_mall);
        ButterKnife.bind(this);
        // setInfoUrl must run first, because initWebView formats and loads the mUrl it builds.
        setInfoUrl();
        initWebView();
        PayUtils.initWePay(this);
        // Registers for the payfail and paysucceed events handled below; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // Loads whatever URL is typed into mEtUr into the same WebView; empty input is ignored.
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = mEtUr.getText().toString();
                if (StringUtils.isEmpty(url)){
                    return;
                }
                mWeb.getWebCreator().get().loadUrl(url);
            }
        });
        mTitle.setLeftRes(R.drawable.ic_title_close);
    }



    /**
     * 设置 链接地址 设置 参数
     */
    private void setInfoUrl() {
        mUrl = getIntent().getStringExtra("url");
        // A missing or empty url extra falls back to BASE_URL.
        if (StringUtils.isEmpty(mUrl)){
            mUrl = BASE_URL;
        }
        // Doubles every percent sign so that String.format later restores existing escapes. For
        // example, a%20b becomes a%%20b and formats back to a%20b.
        mUrl = mUrl.replace("%", "%%");

        if (mUrl.contains("?")){
            mUrl += "&"+ URL_PARAMETER;
        }else {
            mUrl +="?"+URL_PARAMETER;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses the shared progress dialog on every return to the foreground; the same dialog
        // is handed to ShareUtils.showShareDialog.
        getProgressDialog().dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the payment events stop reaching this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    private void initWebView() {
        UserModel userEntity = WEApplication.getUserEntity();
        // Without a stored user the activity closes and opens NewLoginActivity, and mWeb is never
        // created.
        if (userEntity == null){
            ToastUtils.showShortToast("请先登录");
            finish();
            UiUtils.startActivity(this, NewLoginActivity.class);
            return;
        }


        // Builds the WebView inside mLayoutWebview with this class's WebViewClient and loads the
        // formatted start URL; each received page title replaces the title bar text.
        mWeb = AgentWeb.with(this)
                .setAgentWebParent(mLayoutWebview, new FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setIndicatorColor(R.color.colorAccent)
                .setReceivedTitleCallback(new ChromeClientCallbackManager.ReceivedTitleCallback() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        LogUtils.debugInfo("当前网站 url：" + view.getUrl());
                        mTitle.setTitle(title);
                    }
                })
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                .go(String.format(mUrl, userEntity.phone, userEntity.memberId));

        LogUtils.debugInfo(String.format(mUrl, userEntity.phone, userEntity.memberId));

        // Exposes the bridge to page scripts as the global object wjStore.
        mWeb.getJsInterfaceHolder().addJavaObject("wjStore", new AndroidInterface());

        // Replaces the WebView's user agent with a fixed string that contains the weijustore
        // token.
        mWeb.getAgentWebSettings().getWebSettings().setUserAgentString("Mozilla/5.0 (Linux; Android; weijustore; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/52.0.2743.100 Mobile Safari/537.36");
    }





    /**
     * web页面回调
     */
    class AndroidInterface {
        /**
         * 隐藏分享
         */
        @JavascriptInterface
        public void hideShare() {
            // Every bridge method starts with this check, so a page off the start URL's host gets
            // no effect.
            if (!mOnMall) return;
            LogUtils.debugInfo("隐藏分享");
            // JavascriptInterface methods run on a WebView background thread, so view changes are
            // posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Clearing both the text and the listener removes the share action from the
                    // title bar.
                    mTitle.setRightTv("");
                    mTitle.setRightCilckListener(null);
                }
            });
        }

        /**
         * Shows a Share action in the title bar that opens the share dialog with the given icon,
         * title, description and link, then reports success to the page with state 0.
         */
        @JavascriptInterface
        public void initShare(final String icon, final String title, final String desc, final String link) {
            if (!mOnMall) return;
            LogUtils.debugInfo("显示分享");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTitle.setRightTv("分享");
                    mTitle.setRightCilckListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showShareDialog(icon, title, desc, link);
                        }
                    });
                    callJS(TYPE_INIT_SHARE, "0", "初始化分享成功", "成功");
                }
            });
        }

        /**
         * Pages can also call this directly; it opens the share dialog on the UI thread and passes
         * the shared progress dialog to ShareUtils.
         */
        @JavascriptInterface
        public void showShareDialog(final String icon, final String title, final String desc, final String link) {
            if (!mOnMall) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ShareUtils.showShareDialog(WebMallActivity.this, title, desc, icon, link, getProgressDialog());
                }
            });
        }


        /**
         * Looks up the order by code, then starts WeChat Pay with the order's raw totalMoney and
         * code. mOrderCode is set only after the lookup delivers a result, and the outcome arrives
         * later through payFail or paySucceed.
         */
        @JavascriptInterface
        public void payByWepay(final String orederCode) {
            if (!mOnMall) return;
            com.blankj.utilcode.utils.LogUtils.e(orederCode);
            execute(ServiceApi.getOrderDetail(orederCode), new BaseSubscriber<OrderModel>() {
                @Override
                public void onNext(OrderModel model) {
                    super.onNext(model);
                    mOrderCode = orederCode;
                    PayUtils.wePay(WebMallActivity.this, model.orderMain.totalMoney, model.orderMain.orderCode, WX_NOTIFY_URL);
                }
            });

        }


        /**
         * Same lookup as payByWepay, but the amount goes through MoneyUtils.cent2StringPrice
         * before PayUtils.aliPay is called.
         */
        @JavascriptInterface
        public void payByAlipay(final String orederCode) {
            if (!mOnMall) return;
            com.blankj.utilcode.utils.LogUtils.e(orederCode);
            execute(ServiceApi.getOrderDetail(orederCode), new BaseSubscriber<OrderModel>() {
                @Override
                public void onNext(OrderModel model) {
                    super.onNext(model);
                    mOrderCode = orederCode;
                    PayUtils.aliPay(WebMallActivity.this, MoneyUtils.cent2StringPrice(model.orderMain.totalMoney), model.orderMain.orderCode, true);
                }
            });
        }

        /**
         * 上传图片
         */
        @JavascriptInterface
        public void uploadImage() {
            if (!mOnMall) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShortToast("上传图片");
                    // Opens the photo picker with request code 1; onActivityResult then uploads
                    // the first selected image.
                    Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(WebMallActivity.this, takePhotoDir, 1, null, true);
                    startActivityForResult(photoPickerIntent, 1);
                }
            });
        }

        /**
         * Opens the given image URLs in the app's previewer at index positon; the array is copied
         * into an ArrayList for ImageUtils.previewPhoto.
         */
        @JavascriptInterface
        public void previewImage(final String[] images, final int positon){
            if (!mOnMall) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShortToast("有图片"+images.length);
                    ArrayList<String> imageList = new ArrayList<>(Arrays.asList(images));
                    ImageUtils.previewPhoto(WebMallActivity.this, imageList, positon);
                }
            });

        }
    }

    /**
     * 回调H5页面
     *
     * @param type    类型，分享，支付宝，微信
     * @param state   成功或者是失败 0：成功
     * @param message 请求失败 -- H5 弹出错误信息
     * @param json    返回的字符串，有些什么特殊功能，可以返回Json格式
     */
    private void callJS(String type, String state, String message, String json) {
        // Calls the page's wjStoreCallback function with four string arguments. For example, after
        // an upload it passes upload, 0, 上传成功 and the image URL.
        mWeb.getJsEntraceAccess().quickCallJs("wjStoreCallback", type, state, message, json);
    }

    /**
     * Tracks whether navigation stays on the mall's host and hands special URL schemes to other
     * apps; the other overrides only defer to the default behaviour.
     */
    protected WebViewClient mWebViewClient = new WebViewClient() {
        private HashMap<String, Long> timer = new HashMap<>();

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Routes the request's URL to the string overload so both overloads share
            // handleLinked; returning false lets the WebView load the URL itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return shouldOverrideUrlLoading(view, request.getUrl() + "");
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String linked) {
            return handleLinked(linked);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Compares the start URL's host with the loading page's host. Any page on
            // wx.mall.example sets true, and a page on another host sets false. The field is
            // volatile because bridge calls read it off the UI thread.
            mOnMall = Uri.parse(mUrl).getHost().equals(Uri.parse(url).getHost());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    };


    /**
     * Hands tel:, sms:, mailto: and geo:0,0?q= links to another app with ACTION_VIEW and returns
     * true, so the WebView does not load them; any other link returns false and loads normally. If
     * no app takes the intent, the exception is swallowed and the link still counts as handled.
     */
    private boolean handleLinked(String linked){
        if (linked.startsWith("tel:") || linked.startsWith(SCHEME_SMS) || linked.startsWith("mailto:") || linked.startsWith("geo:0,0?q=")) {
            try {
                Intent mIntent = new Intent(Intent.ACTION_VIEW);
                mIntent.setData(Uri.parse(linked));
                startActivity(mIntent);
            } catch (ActivityNotFoundException e) {
                if (AgentWebConfig.DEBUG)
                    e.printStackTrace();
            }
            return true;
        } else {
            return false;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never walks WebView history. For example, presses at 10000 and 11500 ms close the
        // mall, while a second press at 13000 ms only shows the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TimeUtils.getNowTimeMills() - mLastTime > CLOSE_TIME) {
                ToastUtils.showShortToast("再按一次关闭商城");
            } else {
                finish();
            }
            // Updated on every press, so each press starts a new window of CLOSE_TIME.
            mLastTime = TimeUtils.getNowTimeMills();
            return true;
        }
        // Other keys keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1:

                // Uploads only the first selected image and sends the first returned URL to the
                // page as an upload result with state 0.
                execute(UploadImgRxUtils.getUploadImgListObservable(this, BGAPhotoPickerActivity.getSelectedImages(data).get(0)), new BaseSubscriber<List<UploadModel>>() {

                    @Override
                    public void onNext(List<UploadModel> imgResult) {
                        String imgUrl = imgResult.get(0).getData().getImgUrl();
                        callJS(TYPE_UPLOAD, "0", "上传成功", imgUrl);

                    }

                });
                break;
        }

    }

    /**
     * Delivered on the main thread for the payfail tag. msgPay.type 1 maps to alipay and any other
     * value to wepay, and the page gets state 1 with the saved order code.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "payfail")
    public void payFail(MsgPay msgPay) {
        ToastUtils.showShortToast("支付失败");
        String type = msgPay.type == 1 ? TYPE_ALIPAY : TYPE_WEPAY;
        callJS(type, "1", "支付失败", mOrderCode);
    }

    /**
     * Success counterpart of payFail, with the same type mapping, state 0 and the saved order
     * code.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "paysucceed")
    public void paySucceed(MsgPay msgPay) {
        ToastUtils.showShortToast("支付成功");
        String type = msgPay.type == 1 ? TYPE_ALIPAY : TYPE_WEPAY;
        callJS(type, "0", "支付成功", mOrderCode);
    }



}
