package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Retry delays: the first is one second give or take a fifth, then each grows by the multiplier up to the cap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExponentialBackoffTest {
    @Test
    public void delaysGrowByTheMultiplierUpToTheCap() {
        long first = new SerializerFactory().getSettings().nextDelayNanos();
        assertTrue(first >= TimeUnit.MILLISECONDS.toNanos(800) && first < TimeUnit.MILLISECONDS.toNanos(1200));

        BackoffPolicy backoff = new ExponentialBackoff().setRandomizationFactor(0).setMultiplier(2)
                .setMaxIntervalNanos(TimeUnit.SECONDS.toNanos(3));
        long[] expectedSeconds = {1, 2, 3, 3};
        for (long seconds : expectedSeconds) {
            assertEquals(TimeUnit.SECONDS.toNanos(seconds), backoff.nextDelayNanos());
        }
    }
}
