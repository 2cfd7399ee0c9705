package app.util;

/** A service record's target: host name and port. */
public final class StringIntKey {
    public final String host;
    public final int port;

    public StringIntKey(String host, int port) {
        this.host = host;
        this.port = port;
    }
}
