/*
 * Countdown that rewrites the kiosk redirect dialog's message on each tick with the seconds left;
 * finishing does nothing.
 */
package app.util;

import android.os.CountDownTimer;

import com.zebra.mdna.dg.R;
import com.zebra.mdna.dg.kiosk.KioskActivity;

public class RedirectCountdownTimer extends CountDownTimer {

    public final KioskActivity activity;
    /**
     * Starts at 30 whatever millisInFuture is, and drops by one on each tick after the message is
     * shown.
     */
    public int secondsRemaining = 30;

    public RedirectCountdownTimer(final KioskActivity kioskActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = kioskActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        KioskActivity.getRedirectDialog(activity).setMessage(activity.getString(R.string.redirection_to_home_with_countdown, Integer.valueOf( secondsRemaining)));
        secondsRemaining--;
    }

    @Override
    public void onFinish() {

    }
}
