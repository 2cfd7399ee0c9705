/*
 * Holds a time value in an AtomicLong that currentMillis reads, while increment and add move it
 * forward by non-negative steps only.
 */
package app.util;

import java.util.concurrent.atomic.AtomicLong;

public class Counter implements Clock2 {
    public static int count = 0;

    public final AtomicLong value;

    public Counter(long start) {
        value = new AtomicLong(start);
    }

    @Override
    public long currentMillis() {
        return value.get();
    }

    public void increment() {
        add(1);
    }

    public void add(long amount) {
        // A negative amount throws IllegalArgumentException before the value changes.
        if (amount < 0) {
            throw new IllegalArgumentException(ApkPathResolver.decodeText("", (short) (XorShiftState.seedValue() ^ 0xffffcb19)));
        }
        value.addAndGet(amount);
    }
}
