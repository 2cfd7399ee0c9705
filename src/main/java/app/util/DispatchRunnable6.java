package app.util;

/**
 * Triggers the next dispatch on the owner's host.
 *
 */
public class DispatchRunnable6 implements Runnable {

    public final DelayedTaskHost owner;

    public DispatchRunnable6(DelayedTaskHost owner) {
        this.owner = owner;
    }

    /**
     * Delegated implementation of {@link Runnable#run()}.
     */
    @Override
    public void run() {
        DelayedTaskHost.getHost(owner).dispatchNext();
    }
}
