package app.util;

import java.io.IOException;

/** A cached response body's stream: reads the snapshot's body entry and closes the snapshot with it. */
final class SnapshotSource implements InnerStream {
    private final SnapshotBody body;
    private final InnerStream delegate;
    private final DiskLruSnapshot snapshot;

    SnapshotSource(SnapshotBody body, InnerStream delegate, DiskLruSnapshot snapshot) {
        this.body = body;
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
