/*
 * Clock whose nanosecond reading is wall-clock milliseconds times 1,000,000. It has only
 * millisecond resolution and follows changes to the system time.
 */
package app.util;

import java.util.concurrent.TimeUnit;

public class NanoClock2 implements Clock {
    @Override
    public long currentNanos() {
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
    }
}
