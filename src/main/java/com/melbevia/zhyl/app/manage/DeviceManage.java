/*
 * Helpers for the steps of an order. The confirmation dialogs call back only on the positive
 * button, and the wrappers return ServiceApi requests unsubscribed for the caller to run. Only
 * showRejectRefundDialog subscribes on its own: it runs on io, shows the progress dialog passed
 * in, and posts MsgDevice under TAG_ACCEPT_PROJECT only on success.
 */
package com.melbevia.zhyl.app.manage;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.blankj.utilcode.utils.ToastUtils;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.widget.ZjmProgressDialog;
import com.melbevia.zhyl.mvp.user.model.event.MsgDevice;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Confirmations and requests for the steps of an order (offer, repair, refund, cancel).
 */
public class DeviceManage {

    public interface OnRightClickListener {
        void onRight();
    }

    /**
     * Receives the cancel request unsubscribed, so nothing reaches the server until the listener
     * subscribes to it.
     */
    public interface OnCancelCreateListener {
        void onCancel(Observable observable);
    }

    /**
     * @param action -1 agree refund, 1 accept, 2 reject, 3 cancel, 4 finish, 5 withdraw, 6 start the repair
     */
    public static void showOperationDialog(Activity activity, int action, final OnRightClickListener listener) {
        String message;
        // Only the message depends on action. An unknown code gets a generic message, and the
        // listener still runs on confirm.
        switch (action) {
            case -1: message = "确定同意退款吗？"; break;
            case 1: message = "确定接受该方案吗？"; break;
            case 2: message = "确定拒绝该方案吗？"; break;
            case 3: message = "确定取消该订单吗？"; break;
            case 4: message = "确定该订单已完成吗？"; break;
            case 5: message = "确定撤回该方案吗？"; break;
            case 6: message = "确定开始维修吗？"; break;
            default: message = "确定执行该操作吗？"; break;
        }
        // The negative button has a null handler, so it only closes the dialog. The listener must
        // be non-null, because it is called when the user confirms.
        new AlertDialog.Builder(activity).setMessage(message).setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listener.onRight()).show();
    }

    /**
     * @param action 1 accept, 2 reject, 4 finish, 6 start the repair
     */
    public static Observable<Object> getOperationProjectObservable(String caseId, int action) {
        // Returns the request without subscribing, so the caller picks the threads. Refund
        // agreement and order cancel have their own calls, agreeRefund and cancelOrder.
        return ServiceApi.operationCase(caseId, action);
    }

    public static Observable getCancelCreateObservable(String caseId, String reason) {
        return ServiceApi.cancelOrder(caseId, reason);
    }

    /**
     * Asks for confirmation, then hands over the request that cancels the post.
     */
    public static void cancelCreate(Activity activity, final String maintainId, final String reason, final OnCancelCreateListener listener) {
        // The cancel request is built only inside the positive handler, so declining creates no
        // request at all.
        new AlertDialog.Builder(activity).setMessage("确定取消发布吗？").setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listener.onCancel(ServiceApi.cancelMaintain(maintainId, reason))).show();
    }

    /**
     * Asks for the reason and rejects the refund; screens listening on "TAG_ACCEPT_PROJECT" reload.
     */
    public static void showRejectRefundDialog(Activity activity, final String caseId, final ZjmProgressDialog progressDialog) {
        final EditText etReason = new EditText(activity);
        etReason.setHint("请输入拒绝原因");
        new AlertDialog.Builder(activity).setTitle("拒绝退款").setView(etReason).setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The text is trimmed, so a reason of only spaces counts as empty. Returning
                    // early still closes the dialog, because AlertDialog buttons dismiss it after
                    // their handler runs.
                    String reason = etReason.getText().toString().trim();
                    if (reason.isEmpty()) {
                        ToastUtils.showShortToast("拒绝原因不能为空");
                        return;
                    }
                    progressDialog.show();
                    // doOnTerminate follows observeOn, so the progress dialog is dismissed on the
                    // main thread after both success and error.
                    ServiceApi.rejectRefund(caseId, reason).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .doOnTerminate(progressDialog::dismiss)
                            .subscribe(o -> {
                                ToastUtils.showShortToast("操作成功");
                                // Posted only on success, so screens reload only once the server
                                // has accepted the rejection.
                                EventBus.getDefault().post(new MsgDevice(), "TAG_ACCEPT_PROJECT");
                            }, e -> ToastUtils.showShortToast(e.getMessage()));
                }).show();
    }
}
