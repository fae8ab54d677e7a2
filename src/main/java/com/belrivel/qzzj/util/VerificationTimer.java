/*
 * Runs the countdown on a verification-code button. The button is disabled while counting and
 * shows the seconds left; at the end it is enabled and reads 重新获取.
 */
package com.belrivel.qzzj.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点，显示剩余秒数，结束后恢复为“重新获取”
 */
public class VerificationTimer extends CountDownTimer {

    private TextView mButton;

    public VerificationTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void sendVerification(Context context, TextView button) {
        // A button from an earlier call is stopped and restored first, so only the newest button
        // counts down.
        if (mButton != null) {
            cancel();
            onFinish();
        }
        mButton = button;
        mButton.setEnabled(false);
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up: 4001 ms left shows 5s, and 1 ms left shows 1s.
        mButton.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mButton.setEnabled(true);
        mButton.setText("重新获取");
    }
}
