package app.util;

/** The settings a new connection is made with: the host it names, its port and its timeout. */
public final class ConnectionConfig {
    private final String host;
    private final int port;
    private final long timeout;

    public ConnectionConfig(String host, int port, long timeout) {
        this.host = host;
        this.port = port;
        this.timeout = timeout;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public long getTimeout() {
        return timeout;
    }
}
