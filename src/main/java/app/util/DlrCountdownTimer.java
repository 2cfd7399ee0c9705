/*
 * Android countdown timer that reports progress to an AlertPlayer on each tick and writes a
 * verbose log entry when it finishes.
 */
package app.util;

import android.os.CountDownTimer;

public class DlrCountdownTimer extends CountDownTimer {

    public final long dlrTimerMilliseconds;
    public final AlertPlayer owner;

    public DlrCountdownTimer(final AlertPlayer owner, long milliseconds, long countDownInterval, final long dlrTimerMilliseconds) {
        super(milliseconds, countDownInterval);
        this.owner = owner;
        this.dlrTimerMilliseconds = dlrTimerMilliseconds;
    }

    @Override
    public void onFinish() {
        Logger3.logVerbose(TextDecoder.unscramble("", (short) (HashSeed.value() ^ 0xffff85e7)),
                StringDecoderC.decodeDualKey("",
                (short) (HashSeed.value() ^ 0xffff9f68), (short) (HashSeed.value() ^ 0xffffb932)), 0);
    }

    @Override
    public void onTick(long milliseconds) {
        // Elapsed time is the configured total minus the time remaining, e.g. 30000 - 12000 =
        // 18000 ms. The remaining time goes into a static field, so all AlertPlayer instances
        // share it.
        AlertPlayer.setElapsedMillis(owner, dlrTimerMilliseconds - milliseconds);
        AlertPlayer.intervalMillis = milliseconds;
    }
}
