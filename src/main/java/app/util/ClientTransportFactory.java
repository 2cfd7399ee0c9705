package app.util;

import java.net.SocketAddress;
import java.util.concurrent.ScheduledExecutorService;

/** Creates the connections of a channel, and shares the scheduler they use. */
public interface ClientTransportFactory extends ProvidedValue, java.io.Closeable {
    LayoutSource newConnection(SocketAddress address, ConnectionConfig options, EventSink2 logger);

    ScheduledExecutorService getExecutor();

    /** How the factory connects with {@code credentials}, or null when it cannot use them. */
    ConnectionState4 getConnectionState(ConnectionOptions credentials);

    @Override
    void close();

    default ConnectionState4 lookup(ConnectionOptions credentials) {
        return getConnectionState(credentials);
    }

    default ScheduledExecutorService scheduledExecutor() {
        return getExecutor();
    }
}
