package com.lanratec.fiitii.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.application.MyApplication;

import java.lang.ref.WeakReference;

/**
 * The stop-playing timer. It lives here, not in the screen, so it keeps running after the screen
 * closes; MyApplication.currentDownTime holds the seconds left.
 */
public class TimeUtils {

    private static CountDownTimer timer;
    private static WeakReference<TextView> tipView = new WeakReference<>(null);

    /**
     * isNew starts a countdown of seconds, replacing any running one. Otherwise the running
     * countdown, if any, goes on and is shown on tip from now on. tip shows the minutes left.
     * When it ends the player stops and the timer choice is cleared.
     */
    public static void startCountdown(boolean isNew, int seconds, TextView tip) {
        tipView = new WeakReference<>(tip);
        if (isNew) {
            stopCountdown();
            MyApplication.currentDownTime = seconds;
            timer = new CountDownTimer(seconds * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    MyApplication.currentDownTime = (int) (millisUntilFinished / 1000);
                    showTime();
                }

                @Override
                public void onFinish() {
                    timer = null;
                    MyApplication.currentDownTime = 0;
                    MyApplication.selectTime = 0;
                    AudioPlayer.get().stopPlayer();
                }
            };
            timer.start();
        }
        if (timer != null) {
            showTime();
        }
    }

    public static void stopCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private static void showTime() {
        TextView tip = tipView.get();
        if (tip != null) {
            String text = tip.getResources().getString(R.string.time_after_stop_play);
            tip.setText(text.replace("**", String.valueOf(MyApplication.currentDownTime / 60)));
        }
    }
}
