/*
 * run calls the wrapped runnable on the current thread, and the owner is kept in a final field for
 * callers to read.
 */
package app.util;

/** A task run for a reader's owner. */
public class TaskBase implements Runnable {
    public final TaskOwner taskOwner;
    public final Runnable runnable;

    public TaskBase(TaskOwner owner, Runnable runnable, AccessMarker marker) {
        this.taskOwner = owner;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
