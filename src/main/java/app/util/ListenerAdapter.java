package app.util;

/** Hands what a name resolver reports to a listener of the older, two-method kind. */
public final class ListenerAdapter extends AbstractBatchSender {
    public final NameResolver resolver;
    public final ConfigListener listener;

    public ListenerAdapter(NameResolver resolver, ConfigListener listener) {
        this.resolver = resolver;
        this.listener = listener;
    }

    @Override
    public void onStart(ErrorReporter2 error) {
        listener.onStart(error);
    }

    @Override
    public void sendBatch(BatchInfo info) {
        listener.onBatchReady(info.getBatch(), info.getMetadata());
    }
}
