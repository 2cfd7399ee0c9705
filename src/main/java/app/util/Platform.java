/*
 * Holds one process-wide Platform, picked at class load: the ALPN-capable subclass when
 * SslAlpnPlatform.buildPlatform returns one, otherwise this base class. Its hooks set up TLS
 * sockets, read the negotiated protocol, connect sockets, and route log and leak messages to a
 * java.util.logging logger.
 */
package app.util;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/** What the HTTP client needs of the runtime: TLS contexts, ALPN, socket connects and logging. */
public class Platform {

    public static final int INFO = 4;
    public static final int WARN = 5;
    private static final Platform PLATFORM = findPlatform();
    private static final Logger logger = Logger.getLogger(HttpClient.class.getName());

    public static Platform get() {
        return PLATFORM;
    }

    /** The runtime's ALPN API reached by reflection ({@link SslAlpnPlatform}) where it is found, else this one. */
    private static Platform findPlatform() {
        Platform alpn = SslAlpnPlatform.buildPlatform();
        return alpn != null ? alpn : new Platform();
    }

    public String getPrefix() {
        return "OkHttp";
    }

    public SSLContext newSslContext() {
        try {
            return SSLContext.getInstance("TLS");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("No TLS provider", e);
        }
    }

    public void configureSsl(SSLSocketFactory socketFactory) {
    }

    /** Offers {@code protocols} by ALPN where the runtime supports it (Android 10+, Java 9+). */
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<ContentTypes> protocols) {
        // ContentTypes.VERSION_1_0 is left out of the offered names; the rest are offered by their
        // toString values, in the caller's order.
        List<String> names = new ArrayList<>();
        for (ContentTypes protocol : protocols) {
            if (protocol != ContentTypes.VERSION_1_0) names.add(protocol.toString());
        }
        // Runtimes without SSLParameters.setApplicationProtocols throw
        // UnsupportedOperationException or NoSuchMethodError. Both are swallowed, so the handshake
        // goes on without ALPN.
        try {
            SSLParameters parameters = sslSocket.getSSLParameters();
            parameters.setApplicationProtocols(names.toArray(new String[0]));
            sslSocket.setSSLParameters(parameters);
        } catch (UnsupportedOperationException | NoSuchMethodError ignored) {
        }
    }

    public void afterHandshake(SSLSocket sslSocket) {
    }

    /** The protocol ALPN selected, or null. */
    public String getSelectedProtocol(SSLSocket socket) {
        try {
            String protocol = socket.getApplicationProtocol();
            // An empty string means no protocol was negotiated and is mapped to null, as is null
            // itself, so callers test only for null.
            return protocol == null || protocol.isEmpty() ? null : protocol;
        } catch (UnsupportedOperationException | NoSuchMethodError e) {
            return null;
        }
    }

    public void connectSocket(Socket socket, InetSocketAddress address, int connectTimeout) throws IOException {
        socket.connect(address, connectTimeout);
    }

    public void log(int level, String message, Throwable t) {
        // Only WARN maps to WARNING; INFO and any other level log at INFO.
        logger.log(level == WARN ? Level.WARNING : Level.INFO, message, t);
    }

    /** A throwable that records where a closeable was made, if leak tracking is on. */
    public Object stackTraceFor(String closer) {
        // Capturing a Throwable costs a stack walk, so it is done only when FINE logging is
        // enabled.
        return logger.isLoggable(Level.FINE) ? new Throwable(closer) : null;
    }

    public void logCloseableLeak(String message, Object stackTrace) {
        if (stackTrace == null) {
            message += " To see where this was allocated, set the HttpClient logger level to FINE";
        }
        // stackTrace must be null or a Throwable, as made by stackTraceFor; anything else fails
        // the cast.
        log(WARN, message, (Throwable) stackTrace);
    }

    public CertificateCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        // Only the issuers that the trust manager accepts at this moment feed the cleaner.
        return new CertificateChainCleaner(new CertificateIndex(trustManager.getAcceptedIssuers()));
    }

    @Override
    public String toString() {
        // Gives the runtime class's simple name, so a subclass reports its own.
        return getClass().getSimpleName();
    }
}
