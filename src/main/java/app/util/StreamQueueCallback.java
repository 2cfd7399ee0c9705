package app.util;

/**
 * The deframer's listener in a {@link RequestQueue}: it hands each event on to the queue's {@link StreamQueue}
 * until the deframer moves to the transport thread; from then on ({@link #onComplete}) to the transport's own listener.
 */
public final class StreamQueueCallback implements StreamCallback2 {
    public StreamCallback2 delegate;

    public StreamQueueCallback(StreamCallback2 delegate) {
        onComplete(delegate);
    }

    public void onComplete(StreamCallback2 delegate) {
        this.delegate = ArgumentChecks.checkNotNull(delegate);
    }

    @Override
    public void onProgress(int bytesRead) {
        delegate.onProgress(bytesRead);
    }

    @Override
    public void onStreamsAvailable(LogEntry producer) {
        delegate.onStreamsAvailable(producer);
    }

    @Override
    public void onClosed(boolean hasPartialMessage) {
        delegate.onClosed(hasPartialMessage);
    }

    @Override
    public void onFailed(Throwable cause) {
        delegate.onFailed(cause);
    }
}
