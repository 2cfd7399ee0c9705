/*
 * Checks that PeriodicRefresher runs its task after one REFRESH_INTERVAL while the device reports
 * no power source, and that a plugged-in report cancels the pending run. The battery intents go
 * straight to the receiver field rather than through a broadcast. The main looper's clock advances
 * by exactly one interval each time, so a run that was not cancelled would fire.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PeriodicRefresherTest {
    /** The refresh runs after its interval while on battery; plugging in cancels it. */
    @Test
    public void refreshesOnlyOnBattery() {
        AtomicInteger runs = new AtomicInteger();
        Application app = RuntimeEnvironment.getApplication();
        PeriodicRefresher refresher = new PeriodicRefresher(app, runs::incrementAndGet);
        refresher.start();
        // An EXTRA_PLUGGED of 0 is BatteryManager's value for running on battery, so the scheduled
        // refresh is kept.
        refresher.receiver.onReceive(app, new Intent(PeriodicRefresher.ACTION).putExtra(BatteryManager.EXTRA_PLUGGED, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PeriodicRefresher.REFRESH_INTERVAL));
        assertEquals(1, runs.get());

        // Re-arms the schedule so the plugged-in report has a pending run to cancel. The count
        // then stays at 1 through the next interval.
        refresher.schedule();
        refresher.receiver.onReceive(app, new Intent(PeriodicRefresher.ACTION).putExtra(BatteryManager.EXTRA_PLUGGED, 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PeriodicRefresher.REFRESH_INTERVAL));
        assertEquals(1, runs.get());
        refresher.stop();
    }
}
