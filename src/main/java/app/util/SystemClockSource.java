/*
 * Clock that reports milliseconds since boot, including deep sleep, not wall-clock time.
 */
package app.util;

import android.os.SystemClock;

public class SystemClockSource implements Clock2 {
    @Override
    public long currentMillis() {
        return SystemClock.elapsedRealtime();
    }
}
