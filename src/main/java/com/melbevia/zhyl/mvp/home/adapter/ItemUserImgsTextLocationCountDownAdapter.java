/*
 * Binds franchise post rows, each with a live countdown to its closing time. convert records when
 * an item was first bound and computes the time left from that moment, so rebinding does not
 * restart the count. Each countdown view keeps two tags: the deadline, in elapsedRealtime terms,
 * under R.id.tvCountDown, and its running timer as the plain tag. An attach listener restarts the
 * timer from the deadline when the view returns to the window, and cancels it when the view
 * leaves. Because items are keyed by identity, a reloaded list of new objects starts counting
 * afresh.
 */
package com.melbevia.zhyl.mvp.home.adapter;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.utils.MoneyUtils;
import com.melbevia.zhyl.mvp.home.model.model.JoinListModel;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Rows of posts open to franchisees, each counting down the seconds (endtimestamp) it had left
 * when first shown.
 */
public class ItemUserImgsTextLocationCountDownAdapter extends BaseQuickAdapter<JoinListModel.DatasEntity, BaseViewHolder> {
    /**
     * When each item was first bound, so the countdown goes on across rebinds.
     */
    private final Map<JoinListModel.DatasEntity, Long> mShownAt = new IdentityHashMap<>();

    public ItemUserImgsTextLocationCountDownAdapter(List<JoinListModel.DatasEntity> data) {
        super(R.layout.item_user_imgs_text_location_count_down, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JoinListModel.DatasEntity item) {
        SimpleDraweeView avatar = helper.getView(R.id.ivAvatar);
        avatar.setImageURI(item.avatar);
        helper.setText(R.id.tvName, item.nickName);
        helper.setText(R.id.tvPrice, MoneyUtils.cent2StringPrice(item.price, item.maxPrice));
        helper.setText(R.id.tvContent, item.content);
        // The place is province, city and county joined with no separator.
        helper.setText(R.id.tvLocation, item.province + item.city + item.county);
        helper.setText(R.id.tvStatus, item.statusStr);
        final TextView tvCountDown = helper.getView(R.id.tvCountDown);
        Long shownAt = mShownAt.get(item);
        if (shownAt == null) {
            shownAt = SystemClock.elapsedRealtime();
            mShownAt.put(item, shownAt);
        }
        // endtimestamp is seconds left when first shown. With 90 and 30 seconds since then, left =
        // 90000 − 30000 = 60000 ms.
        long left = item.endtimestamp * 1000L - (SystemClock.elapsedRealtime() - shownAt);
        // The deadline tag is set only below, so it is null just on a view's first bind, and each
        // view gets one listener.
        if (tvCountDown.getTag(R.id.tvCountDown) == null) {
            tvCountDown.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // On reattach, the time left is recomputed as the stored deadline minus now.
                    startCountDown((TextView) v, (Long) v.getTag(R.id.tvCountDown) - SystemClock.elapsedRealtime());
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Stops the timer while the view is off screen, so it does not keep writing to
                    // a detached view.
                    if (v.getTag() instanceof CountDownTimer) {
                        ((CountDownTimer) v.getTag()).cancel();
                    }
                }
            });
        }
        // This is stored after the listener check, so a reused view keeps its single listener but
        // takes the new item's deadline.
        tvCountDown.setTag(R.id.tvCountDown, shownAt + item.endtimestamp * 1000L);
        startCountDown(tvCountDown, left);
    }

    /**
     * Cancels any timer already on the view first, so a reused row never runs two countdowns. With
     * nothing left, it shows the closed text and starts no timer.
     */
    private static void startCountDown(final TextView tvCountDown, long left) {
        if (tvCountDown.getTag() instanceof CountDownTimer) {
            ((CountDownTimer) tvCountDown.getTag()).cancel();
        }
        tvCountDown.setText(countDownText(left));
        if (left > 0) {
            CountDownTimer timer = new CountDownTimer(left, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvCountDown.setText(countDownText(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    tvCountDown.setText(countDownText(0));
                }
            };
            // The timer is kept as the plain tag so that later binds and detaches can cancel it.
            tvCountDown.setTag(timer);
            timer.start();
        }
    }

    /**
     * Zero or less gives the closed text. Otherwise it splits whole seconds into days, hours,
     * minutes and seconds: 90061000 ms gives 90061 s, shown as 1天 01:01:01.
     */
    private static String countDownText(long millis) {
        if (millis <= 0) {
            return "已截止";
        }
        long s = millis / 1000;
        return String.format(Locale.CHINA, "剩余 %d天 %02d:%02d:%02d", s / 86400, s / 3600 % 24, s / 60 % 60, s % 60);
    }
}
