package app.util;

import java.io.Closeable;
import java.io.IOException;

/** A cached response body's stream: reads the snapshot's body entry and closes the snapshot with it. */
final class SnapshotSource implements InnerStream {
    private final InnerStream delegate;
    private final Closeable snapshot;

    SnapshotSource(ContentBody body, InnerStream delegate, Closeable snapshot) {
        this.delegate = delegate;
        this.snapshot = snapshot;
    }

    @Override
    public long read(Buffer3 sink, long byteCount) throws IOException {
        return delegate.read(sink, byteCount);
    }

    @Override
    public Timeout3 timeout() {
        return delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        snapshot.close();
        delegate.close();
    }
}
