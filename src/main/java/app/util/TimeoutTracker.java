package app.util;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * A pipe's timeout: while a write goes through to a sink, the sink's timeout is pushed onto this one (the shorter
 * limit and the earlier deadline win) and popped after.
 */
public final class TimeoutTracker extends Timeout3 {

    private Timeout3 pushed;
    private long originalTimeoutNanos;
    private boolean originalHasDeadline;
    private long originalDeadlineNanoTime;

    /** Waits on {@code monitor} until notified or this timeout elapses. */
    public void waitFor(Object monitor) throws InterruptedIOException {
        waitUntilNotified(monitor);
    }

    public void enter(Timeout3 pushed) {
        this.pushed = pushed;
        this.originalTimeoutNanos = pushed.timeoutNanos();
        this.originalHasDeadline = pushed.hasDeadline();
        this.originalDeadlineNanoTime = originalHasDeadline ? pushed.deadlineNanoTime() : Long.MAX_VALUE;
        long mine = timeoutNanos();
        pushed.timeout(minTimeout(originalTimeoutNanos, mine), TimeUnit.NANOSECONDS);
        if (hasDeadline()) {
            pushed.deadlineNanoTime(originalHasDeadline ? Math.min(originalDeadlineNanoTime, deadlineNanoTime())
                    : deadlineNanoTime());
        }
    }

    public void exit() {
        pushed.timeout(originalTimeoutNanos, TimeUnit.NANOSECONDS);
        if (originalHasDeadline) {
            pushed.deadlineNanoTime(originalDeadlineNanoTime);
        } else {
            pushed.clearDeadline();
        }
        pushed = null;
    }

    private static long minTimeout(long a, long b) {
        if (a == 0L) return b;
        if (b == 0L) return a;
        return Math.min(a, b);
    }
}
