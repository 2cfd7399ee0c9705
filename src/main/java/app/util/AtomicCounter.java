/*
 * Keeps a running total in an AtomicLong; addAndGetCount adds atomically and returns the new
 * total.
 */
package app.util;

import java.util.concurrent.atomic.AtomicLong;

public final class AtomicCounter {
    public final AtomicLong counter = new AtomicLong();

    public long addAndGetCount(long addend) {
        return this.counter.addAndGet(addend);
    }
}
