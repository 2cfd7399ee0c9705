/*
 * Flushes the task queue of its DelayedTaskHost owner each time it runs.
 */
package app.util;

public class FlushRunnable implements Runnable {
    public final DelayedTaskHost owner;

    public FlushRunnable(DelayedTaskHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        DelayedTaskHost.taskQueueOf(this.owner).flush();
    }
}
