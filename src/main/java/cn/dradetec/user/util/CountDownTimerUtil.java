/*
 * The caller creates and starts the timer; each tick disables the view again and prints the
 * seconds left, and onFinish enables it again.
 */
package cn.dradetec.user.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The "send code" button's countdown: disabled and showing the seconds left, then offering to send
 * again.
 */
public class CountDownTimerUtil extends CountDownTimer {

    private TextView mTextView;

    public CountDownTimerUtil(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
        // Integer division truncates, so 59999 ms left shows 59s.
        mTextView.setText(millisUntilFinished / 1000 + "s后重新发送");
    }

    @Override
    public void onFinish() {
        // The view stays disabled until this runs; a cancelled timer never reaches it.
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
        mTextView.setEnabled(true);
    }
}
