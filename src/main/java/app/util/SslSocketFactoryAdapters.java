/*
 * Wraps an SSLSocketFactory as ConnectionOptions through SslSocketFactoryHolder, passing null as
 * its second argument.
 */
package app.util;

import javax.net.ssl.SSLSocketFactory;

public final class SslSocketFactoryAdapters {
    public static ConnectionOptions wrap(SSLSocketFactory factory) {
        return new SslSocketFactoryHolder(factory, null);
    }
}
