/*
 * Wraps a sink so that the first close marks the shared handle done and adds one to its owner's
 * success count. Only then does it close the wrapped sink and commit the connection.
 */
package app.util;

import java.io.IOException;

public class CountedCloseStream extends DelegatingSink {
    public final StreamHandle handle;
    public final ResponseCache cache;
    public final Connection2 connection;

    public CountedCloseStream(StreamHandle handle, Sink sink, ResponseCache cache, Connection2 connection) {
        super(sink);
        this.handle = handle;
        this.cache = cache;
        this.connection = connection;
    }

    @Override
    public void close() throws IOException {
        // The done check and the flag update share the owner's lock, so repeated or concurrent
        // closes count only once and only the first reaches the sink and commit.
        synchronized(this.handle.owner) {
            if (this.handle.done) {
                return;
            }

            this.handle.done = true;
            ++this.handle.owner.successCount;
        }

        super.close();
        this.connection.commit();
    }
}
