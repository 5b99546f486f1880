package com.lanratec.fiitii.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Send-code button countdown: the button is disabled and shows the seconds left, then gets its
 * own text back and is enabled again.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView view;
    private final CharSequence text;

    public CountDownTimerUtils(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.text = view.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        view.setText(text);
        view.setEnabled(true);
    }
}
