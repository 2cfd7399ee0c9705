/*
 * Calls dispatch(3) on the owner of the given InsetsAttachListener each time it runs.
 */
package app.util;

public class ScheduledRunnable implements Runnable {
    public final InsetsAttachListener target;

    public ScheduledRunnable(InsetsAttachListener target) {
        this.target = target;
    }

    @Override
    public void run() {
        this.target.owner.dispatch(3);
    }
}
