package app.util;

/** Tells a {@link BufferedListener}'s delegate that the stream is ready, once its queue has been drained. */
public final class CompleteTask implements Runnable {
    public final BufferedListener owner;

    public CompleteTask(BufferedListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        BufferedListener.getDelegate(owner).onCompleted();
    }
}
