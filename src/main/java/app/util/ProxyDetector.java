package app.util;

import java.net.URI;

/** Makes the name resolver for a target, and names the scheme it serves. */
public abstract class ProxyDetector {
    public abstract NameResolver createConnection(URI targetUri, RetryPolicy args);

    public abstract String describeProxy();
}
