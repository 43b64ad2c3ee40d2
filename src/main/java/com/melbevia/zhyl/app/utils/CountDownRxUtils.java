package com.melbevia.zhyl.app.utils;

import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Second-by-second countdowns shown in a TextView; each stops once its view leaves the window.
 */
public class CountDownRxUtils {

    /**
     * An SMS-code button: disabled and showing the seconds left, then enabled with finishText.
     */
    public static void textViewCountDown(final TextView view, final int seconds, final String finishText) {
        view.setEnabled(false);
        Subscription[] holder = new Subscription[1];
        holder[0] = Observable.interval(0, 1, TimeUnit.SECONDS).take(seconds + 1).observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    if (tick > 0 && !ViewCompat.isAttachedToWindow(view)) {
                        holder[0].unsubscribe();
                    } else if (tick < seconds) {
                        view.setText((seconds - tick) + "s");
                    } else {
                        view.setText(finishText);
                        view.setEnabled(true);
                    }
                });
    }

    /**
     * The time left until endTimestamp (seconds since 1970), written with timePattern ("d天 HH:mm:ss")
     * into the %s of the HTML template; finishText once it has passed.
     */
    public static void textViewCountDown(final TextView view, final int endTimestamp, final String template,
                                         final String timePattern, final String finishText) {
        Subscription[] holder = new Subscription[1];
        holder[0] = Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    long left = endTimestamp - System.currentTimeMillis() / 1000;
                    if (tick > 0 && !ViewCompat.isAttachedToWindow(view)) {
                        holder[0].unsubscribe();
                    } else if (left <= 0) {
                        view.setText(finishText);
                        holder[0].unsubscribe();
                    } else {
                        String time = timePattern.replace("HH", String.format("%02d", left / 3600 % 24))
                                .replace("mm", String.format("%02d", left / 60 % 60))
                                .replace("ss", String.format("%02d", left % 60))
                                .replace("d", String.valueOf(left / 86400));
                        view.setText(Html.fromHtml(String.format(template, time)));
                    }
                });
    }
}
