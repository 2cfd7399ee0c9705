package app.util;

/** Tells a {@link StreamQueue}'s sink that the deframer closed. */
public class BoolCallback implements Runnable {
    public final StreamQueue queue;
    public final boolean hasPartialMessage;

    public BoolCallback(StreamQueue queue, boolean hasPartialMessage) {
        this.queue = queue;
        this.hasPartialMessage = hasPartialMessage;
    }

    @Override
    public void run() {
        StreamQueue.getSink(queue).onClosed(hasPartialMessage);
    }
}
