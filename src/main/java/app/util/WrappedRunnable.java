/*
 * Drops the running thread to background priority, then runs the wrapped task in it.
 */
package app.util;

import android.os.Process;

/** Runs a task on a background-priority thread. */
public class WrappedRunnable implements Runnable {
    public final NamedThreadFactory3 factory;
    public final Runnable runnable;

    public WrappedRunnable(NamedThreadFactory3 factory, Runnable runnable) {
        this.factory = factory;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // The one-argument call changes the calling thread, and the priority stays after the task
        // ends.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        runnable.run();
    }
}
