/*
 * Write handle for one request body. The constructor opens sink 1 on the connection and wraps it
 * in a CountedCloseStream, which getSink hands out. abort closes the raw body and aborts the
 * connection, ignoring any IOException from that abort.
 */
package app.util;

import java.io.IOException;

public final class StreamHandle implements WriteHandle {
    public BodySink body;
    public boolean hasErrorOccurred;
    public final Connection2 httpConnection;
    public final ResponseStore httpEngine;
    public BodySink sink;

    public StreamHandle(ResponseStore httpEngine, Connection2 httpConnection) {
        this.httpEngine = httpEngine;
        this.httpConnection = httpConnection;
        this.body = httpConnection.newSink(1);
        this.sink = new CountedCloseStream(this, this.body, httpEngine, httpConnection);
    }

    @Override
    public BodySink getSink() {
        return this.sink;
    }

    @Override
    public void abort() {
        // The flag is tested and set under the engine's lock, so a second abort returns early and
        // abortCount rises at most once per handle.
        synchronized (this.httpEngine) {
            if (this.hasErrorOccurred) {
                return;
            }
            this.hasErrorOccurred = true;
            this.httpEngine.abortCount++;
        }
        CacheUtil.closeQuietly(this.body);
        try {
            this.httpConnection.abort();
        } catch (IOException e) {
        }
    }
}
