/*
 * A Runnable that, when run, looks up the owner's current listener and passes it the enabled flag
 * captured at construction.
 */
package app.util;

public class StateUpdater implements Runnable {
    public final DelayedTaskHost owner;
    public final boolean enabled;

    public StateUpdater(DelayedTaskHost owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        DelayedTaskHost.listenerOf(this.owner).onStateChanged(this.enabled);
    }
}
