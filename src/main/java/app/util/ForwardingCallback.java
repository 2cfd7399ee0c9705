package app.util;

public abstract class ForwardingCallback implements CallbackSink {

    @Override
    public void onIndex(int index) {
        delegate().onIndex(index);
    }

    @Override
    public void onItem(PendingFrame item) {
        delegate().onItem(item);
    }

    @Override
    public void onFlag(boolean isLast) {
        delegate().onFlag(isLast);
    }

    @Override
    public void onError(Throwable throwable) {
        delegate().onError(throwable);
    }

    /**
     * Returns the delegate {@link CallbackSink} whose methods are all invoked.
     *
     * @return the delegate {@link CallbackSink} whose methods are all invoked.
     */
    public abstract CallbackSink delegate();
}
