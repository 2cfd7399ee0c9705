/*
 * Holds two independent limits: timeoutNanos, a per-operation duration where 0 means none, and an
 * absolute deadline on the System.nanoTime() scale that counts only while hasDeadline is true.
 * Setters return this for chaining, and the set, with and without aliases forward to timeout,
 * deadlineNanoTime, clearTimeout and clearDeadline. throwIfReached checks only interruption and
 * the deadline, while waitUntilNotified merges both limits into one monitor wait.
 */
package app.util;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/** A time limit (per operation) and a deadline (absolute) for blocking I/O. */
public class Timeout3 {

    /** A timeout that never expires. */
    public static final Timeout3 NONE = new NoOpTimeout();

    public boolean hasDeadline;
    public long deadlineNanoTime;
    public long timeoutNanos;

    public Timeout3 timeout(long timeout, TimeUnit unit) {
        if (timeout < 0) throw new IllegalArgumentException("timeout < 0: " + timeout);
        if (unit == null) throw new IllegalArgumentException("unit == null");
        this.timeoutNanos = unit.toNanos(timeout);
        return this;
    }

    public Timeout3 setTimeout(long duration, TimeUnit unit) {
        return timeout(duration, unit);
    }

    public Timeout3 setTimeoutNanos(long timeoutNanos) {
        return timeout(timeoutNanos, TimeUnit.NANOSECONDS);
    }

    public long timeoutNanos() {
        return timeoutNanos;
    }

    public boolean hasDeadline() {
        return hasDeadline;
    }

    public long deadlineNanoTime() {
        // clearDeadline only resets the flag, so the stale value stays in the field and is hidden
        // by this check.
        if (!hasDeadline) throw new IllegalStateException("No deadline");
        return deadlineNanoTime;
    }

    public Timeout3 deadlineNanoTime(long deadlineNanoTime) {
        this.hasDeadline = true;
        this.deadlineNanoTime = deadlineNanoTime;
        return this;
    }

    public Timeout3 setDeadlineNanoTime(long deadlineNanoTime) {
        return deadlineNanoTime(deadlineNanoTime);
    }

    public final Timeout3 deadline(long duration, TimeUnit unit) {
        if (duration <= 0) throw new IllegalArgumentException("duration <= 0: " + duration);
        // Turns the relative duration into an absolute reading, e.g. 3 seconds becomes the current
        // nanoTime plus 3,000,000,000.
        return deadlineNanoTime(System.nanoTime() + unit.toNanos(duration));
    }

    public Timeout3 clearTimeout() {
        this.timeoutNanos = 0;
        return this;
    }

    public Timeout3 clearDeadline() {
        this.hasDeadline = false;
        return this;
    }

    public Timeout3 withNoTimeout() {
        return clearTimeout();
    }

    public Timeout3 withoutDeadline() {
        return clearDeadline();
    }

    /** Throws if the thread was interrupted or the deadline has passed. */
    public void throwIfReached() throws IOException {
        // Thread.interrupted() clears the flag, so it is set again before throwing to keep the
        // interrupt visible to callers.
        if (Thread.interrupted()) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("interrupted");
        }
        // Compares by subtraction rather than by ordering the two readings directly, which stays
        // correct if nanoTime values wrap around.
        if (hasDeadline && deadlineNanoTime - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }

    public void throwIfExpired() throws IOException {
        throwIfReached();
    }

    /** Waits on {@code monitor} (held by the caller) until notified or this timeout elapses. */
    public final void waitUntilNotified(Object monitor) throws InterruptedIOException {
        try {
            boolean hasDeadline = hasDeadline();
            long timeoutNanos = timeoutNanos();
            // With neither limit set, waits with no time bound until notified. The caller must
            // hold monitor, or Object.wait throws IllegalMonitorStateException.
            if (!hasDeadline && timeoutNanos == 0L) {
                monitor.wait();
                return;
            }
            long waitNanos;
            long start = System.nanoTime();
            // With both limits set, the nearer one wins: a 5-second timeout and a deadline 2
            // seconds away give a 2-second wait.
            if (hasDeadline && timeoutNanos != 0) {
                waitNanos = Math.min(timeoutNanos, deadlineNanoTime() - start);
            } else if (hasDeadline) {
                waitNanos = deadlineNanoTime() - start;
            } else {
                waitNanos = timeoutNanos;
            }
            long elapsedNanos = 0L;
            if (waitNanos > 0L) {
                // Object.wait takes milliseconds plus leftover nanoseconds: 2,500,000 ns becomes 2
                // ms and 500,000 ns.
                long waitMillis = waitNanos / 1000000L;
                monitor.wait(waitMillis, (int) (waitNanos - waitMillis * 1000000L));
                elapsedNanos = System.nanoTime() - start;
            }
            // A passed deadline makes waitNanos zero or negative, so with elapsed 0 this throws at
            // once. An earlier notify or a spurious wakeup returns normally.
            if (elapsedNanos >= waitNanos) {
                throw new InterruptedIOException("timeout");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("interrupted");
        }
    }
}
