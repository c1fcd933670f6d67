/*
 * Wraps a CountDownTimer whose callbacks and cancel all update the same view, with reset as the
 * one place that restores it.
 */
package cn.dradetec.user.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * A one-second countdown on a "get code" text: runTimer starts it, cancel stops it and restores
 * the text.
 */
public class CountDownTimerUtils {

    private final TextView mTextView;
    private final CountDownTimer mTimer;

    public CountDownTimerUtils(long millisInFuture, TextView textView) {
        this.mTextView = textView;
        // Ticks every 1000 ms; millisInFuture sets only the total length.
        this.mTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTextView.setEnabled(false);
                // The seconds are whole numbers, so 4999 ms left shows 4s.
                mTextView.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
    }

    public void runTimer() {
        mTimer.start();
    }

    public void cancel() {
        mTimer.cancel();
        // reset is called here because a cancelled CountDownTimer does not call onFinish.
        reset();
    }

    private void reset() {
        mTextView.setEnabled(true);
        mTextView.setText("获取验证码");
    }
}
