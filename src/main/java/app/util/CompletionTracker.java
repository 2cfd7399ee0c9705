package app.util;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the tasks still running and wakes the threads waiting on it once none is left. */
public class CompletionTracker {
    private final AtomicInteger pending;

    public CompletionTracker(int taskCount) {
        this.pending = new AtomicInteger(taskCount);
    }

    public static AtomicInteger pendingCount(CompletionTracker tracker) {
        return tracker.pending;
    }

    public static void notifyAllComplete(CompletionTracker tracker) {
        synchronized (tracker) {
            tracker.notifyAll();
        }
    }
}
