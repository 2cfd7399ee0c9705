/*
 * Wraps another sink and turns its IOExceptions into a call to onError, setting hasErrors so that
 * later writes, flushes and closes skip the delegate. After the first failure, writes still remove
 * their byte count from the source. onError is empty here, so a failure is simply dropped unless a
 * subclass overrides it.
 */
package app.util;

import java.io.IOException;

/** A sink that swallows the failures of the sink it wraps: after one, writes are dropped and {@link #onError} is told. */
public class SinkCallback implements Sink {
    public final Sink delegate;
    public boolean hasErrors;

    public SinkCallback(Sink delegate) {
        this.delegate = delegate;
    }

    @Override
    public void write(Buffer3 source, long byteCount) throws IOException {
        if (hasErrors) {
            // Skipping consumes the bytes as a successful write would, so the caller's buffer does
            // not keep them.
            source.skip(byteCount);
            return;
        }
        try {
            delegate.write(source, byteCount);
        } catch (IOException e) {
            hasErrors = true;
            onError(e);
        }
    }

    @Override
    public void flush() throws IOException {
        if (hasErrors) return;
        try {
            delegate.flush();
        } catch (IOException e) {
            hasErrors = true;
            onError(e);
        }
    }

    @Override
    public void close() throws IOException {
        // After an error the close is not passed on, so the delegate is not closed by this
        // wrapper.
        if (hasErrors) return;
        try {
            delegate.close();
        } catch (IOException e) {
            hasErrors = true;
            onError(e);
        }
    }

    @Override
    public Timeout3 timeout() {
        // The timeout still comes from the delegate, even after a failure.
        return delegate.timeout();
    }

    public void onError(IOException e) {
    }
}
