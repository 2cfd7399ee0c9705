/*
 * When run, hands the captured enabled flag to applyEnabled on whatever DelayedTaskHost.unwrap
 * returns for the stored target.
 */
package app.util;

public class DeferredCall implements Runnable {
    public final boolean enabled;
    public final DelayedTaskHost target;

    public DeferredCall(DelayedTaskHost delayedTaskHost, boolean z) {
        this.target = delayedTaskHost;
        this.enabled = z;
    }

    @Override // java.lang.Runnable
    public void run() {
        DelayedTaskHost.unwrap(this.target).applyEnabled(this.enabled);
    }
}
