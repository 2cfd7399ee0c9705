package app.util;

/** Hands received messages to a {@link BufferedListener}'s delegate once its queue has been drained. */
public final class ChangeTask implements Runnable {
    public final BufferedListener owner;
    public final PendingFrame frames;

    public ChangeTask(BufferedListener owner, PendingFrame frames) {
        this.owner = owner;
        this.frames = frames;
    }

    @Override
    public void run() {
        BufferedListener.getDelegate(owner).onChanged(frames);
    }
}
