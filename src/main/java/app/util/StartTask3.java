package app.util;

/** Has a {@link RequestQueue}'s deframer close once the messages it holds are delivered. */
public final class StartTask3 implements BoolListener {
    public final RequestQueue queue;

    public StartTask3(RequestQueue queue) {
        this.queue = queue;
    }

    @Override
    public void onChanged(boolean onTransportThread) {
        RequestQueue.getDelegate(queue).onStart();
    }
}
