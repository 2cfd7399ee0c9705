/*
 * Uses a single closed flag, set by onClosed or onFailed and never reset, that gates only
 * onStreamsAvailable; progress, close and failure events reach the delegate regardless.
 */
package app.util;

import java.io.Closeable;

/** Hands a deframer's events on, but once it has closed or failed, messages that still come are closed unread. */
public final class GuardedStreamCallback implements StreamCallback2 {
    public final StreamCallback2 delegate;
    public boolean closed;

    public GuardedStreamCallback(StreamCallback2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onProgress(int bytesRead) {
        delegate.onProgress(bytesRead);
    }

    @Override
    public void onStreamsAvailable(LogEntry producer) {
        if (closed) {
            if (producer instanceof Closeable) {
                // A producer that is not Closeable is dropped without any cleanup.
                ArgumentUtils.closeQuietly((Closeable) producer);
            }
            return;
        }
        delegate.onStreamsAvailable(producer);
    }

    @Override
    public void onClosed(boolean hasPartialMessage) {
        // The flag is set before delegating, so later producers are refused even if the delegate
        // throws.
        closed = true;
        delegate.onClosed(hasPartialMessage);
    }

    @Override
    public void onFailed(Throwable cause) {
        closed = true;
        delegate.onFailed(cause);
    }
}
