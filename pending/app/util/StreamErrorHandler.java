package app.util;

import java.io.IOException;

public class StreamErrorHandler extends StreamSubscriber {

    public final Connection2 connection;

    public StreamErrorHandler(Connection2 connection, DataSink sink) {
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
