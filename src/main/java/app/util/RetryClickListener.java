/*
 * On a tap, asks CodeVerifyFragment's view model to request a code again for its phone number,
 * passing true. It then hides the resend view (GONE), shows the countdown at 15 seconds, stores
 * 15000 ms remaining and posts the tick runnable after 500 ms.
 */
package app.util;

import android.view.View;

/**
 * 重试计时器
 */
public class RetryClickListener implements View.OnClickListener {
    public final CodeVerifyFragment fragment;

    public RetryClickListener(CodeVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CodeVerifyFragment.getViewModel(this.fragment).requestCode(this.fragment.requireActivity(), CodeVerifyFragment.getPhoneNumber(this.fragment), true);
        CodeVerifyFragment.getResendView(this.fragment).setVisibility(8);
        CodeVerifyFragment.getCountdownView(this.fragment).setVisibility(0);
        CodeVerifyFragment.getCountdownView(this.fragment).setText(String.format(this.fragment.getString(StringIds.countdownText), Long.valueOf(15L)));
        CodeVerifyFragment.setRemainingMillis(this.fragment, 15000L);
        CodeVerifyFragment.getHandler(this.fragment).postDelayed(CodeVerifyFragment.getTickRunnable(this.fragment), 500L);
    }
}
