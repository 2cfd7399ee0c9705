/*
 * Implements the deadline tracker on an AtomicLong: clearing adds one, setting adds the given
 * value, and reading returns the current total.
 */
package app.util;

import java.util.concurrent.atomic.AtomicLong;

public final class AtomicCounter2 extends AtomicLong implements DeadlineTracker {
    public AtomicCounter2() {
    }

    public AtomicCounter2(CounterSource source) {
        // The source argument is ignored, so the counter starts at zero as in the no-argument
        // form.
        this();
    }

    @Override
    public void clearDeadline() {
        getAndIncrement();
    }

    @Override
    public void setDeadline(long value) {
        getAndAdd(value);
    }

    @Override
    public long getDeadline() {
        return get();
    }
}
