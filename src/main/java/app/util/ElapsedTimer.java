/*
 * Offers two unrelated clocks. Instances measure from System.nanoTime, while start and
 * elapsedMillis use SystemClock.elapsedRealtimeNanos, which keeps counting through device sleep.
 * Values from one pair must not be fed to the other.
 */
package app.util;

import android.os.SystemClock;
import java.util.concurrent.TimeUnit;

/** Measures elapsed time from a start. */
public final class ElapsedTimer {
    public final long startNanos;

    public ElapsedTimer(long startNanos) {
        this.startNanos = startNanos;
    }

    public static ElapsedTimer startNew() {
        return new ElapsedTimer(System.nanoTime());
    }

    public long elapsed(TimeUnit unit) {
        return unit.convert(System.nanoTime() - startNanos, TimeUnit.NANOSECONDS);
    }

    /** A start time for {@link #elapsedMillis}. */
    public static long start() {
        return SystemClock.elapsedRealtimeNanos();
    }

    public static double elapsedMillis(long start) {
        // A gap of 2,500,000 ns gives 2.5 ms.
        return (SystemClock.elapsedRealtimeNanos() - start) / 1e6;
    }
}
