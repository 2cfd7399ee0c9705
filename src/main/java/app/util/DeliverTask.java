package app.util;

/**
 * When run, hands the stored item to the onError callback of the target's delegate, so this
 * delivery can be scheduled on an executor.
 */
public class DeliverTask implements Runnable {
    public final BufferedListener target;
    public final HeaderSink item;

    public DeliverTask(BufferedListener wrapper, HeaderSink item) {
        this.target = wrapper;
        this.item = item;
    }

    @Override
    public void run() {
        BufferedListener.getDelegate(this.target).onError(this.item);
    }
}
