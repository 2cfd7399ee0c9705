package app.util;

/**
 * A Runnable that hands an event to the listener's delegate.
 */
public class DispatchRunnable5 implements Runnable {
    public final ExecutorListener owner;
    public final TypedEntry event;

    public DispatchRunnable5(ExecutorListener owner, TypedEntry event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        this.owner.delegate.accept(this.event);
    }
}
