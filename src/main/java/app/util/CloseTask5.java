/*
 * A listener that closes the delegate of its request queue each time it is told of a change,
 * whatever the boolean flag says.
 */
package app.util;

/** Closes a {@link RequestQueue}'s deframer. */
public final class CloseTask5 implements BoolListener {
    public final RequestQueue queue;

    public CloseTask5(RequestQueue queue) {
        this.queue = queue;
    }

    @Override
    public void onChanged(boolean onTransportThread) {
        RequestQueue.getDelegate(queue).close();
    }
}
