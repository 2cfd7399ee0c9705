/*
 * Sink callback that reacts to an IOException by having its connection handle the stream error
 * while holding connection.lock.
 */
package app.util;

import java.io.IOException;

public class StreamErrorHandler extends SinkCallback {

    public final Connection2 connection;

    public StreamErrorHandler(Connection2 connection, Sink sink) {
        super(sink);
        this.connection = connection;
    }

    @Override
    public void onError(IOException e) {
        synchronized (connection.lock) {
            connection.handleStreamError();
        }
    }
}
