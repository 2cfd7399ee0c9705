package app.util;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * A platform whose ALPN offer goes through the {@link #configureProtocols} hook, for the variants that
 * reach the runtime's ALPN API by reflection ({@link SslAlpnPlatform}).
 */
public class ConnectionPlatform extends Platform {

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<ContentTypes> protocols) {
        configureProtocols(sslSocket, hostname, protocols);
    }

    /** Offers {@code protocols} on {@code sslSocket} by ALPN. */
    public void configureProtocols(SSLSocket sslSocket, String hostname, List<ContentTypes> protocols) {
        super.configureTlsExtensions(sslSocket, hostname, protocols);
    }

    /** The trust manager {@code factory} was built with, or null where this platform can't tell. */
    public X509TrustManager getTrustManager(SSLSocketFactory factory) {
        return null;
    }

    /** The ALPN names of {@code protocols}; HTTP/1.0 has none and is left out. */
    public static List<String> toProtocolNames(List<ContentTypes> protocols) {
        List<String> names = new ArrayList<>(protocols.size());
        for (ContentTypes protocol : protocols) {
            if (protocol != ContentTypes.VERSION_1_0) {
                names.add(protocol.toString());
            }
        }
        return names;
    }
}
