/*
 * Subclasses `Timeout` so that its `timedOut` callback counts down a latch the test can wait on. A
 * 20 ms timeout that stays entered must fire, and `exit` then reports true. A 5 s timeout that
 * exits at once reports false and never fires.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The watchdog thread times out an entered timeout once its time is up, and not one that left in time. */
public class TimeoutWatchdogTest {
    private static final class Watched extends Timeout {
        /**
         * The latch lets the test thread wait for the callback, which arrives from the watchdog
         * thread.
         */
        final CountDownLatch timedOut = new CountDownLatch(1);

        @Override
        public void timedOut() {
            timedOut.countDown();
        }
    }

    @Test
    public void anEnteredTimeoutTimesOutOnlyWhenItStaysPastItsTime() throws InterruptedException {
        Watched late = new Watched();
        late.timeout(20, TimeUnit.MILLISECONDS);
        late.enter();
        // Waits for the callback for up to 5 s.
        assertTrue(late.timedOut.await(5, TimeUnit.SECONDS));
        // `exit` returns true because the timeout already fired while it was entered.
        assertTrue(late.exit());

        Watched early = new Watched();
        early.timeout(5, TimeUnit.SECONDS);
        early.enter();
        assertFalse(early.exit());
        // A 50 ms wait confirms that no late callback arrives after the exit.
        assertFalse(early.timedOut.await(50, TimeUnit.MILLISECONDS));
    }
}
