package app.util;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Platform base of the TLS variants: finds the trust manager behind a socket factory by reading its fields,
 * connects sockets, and hands TLS extensions (ALPN) and logging to the runtime's {@link Platform}; a variant
 * ({@link AndroidPlatform}) reaches its runtime's own.
 */
public class VersionInfo3 {

    public static final VersionInfo3 CURRENT = new VersionInfo3();

    /** The platform the older client generation reads from; it hands TLS and logging on to {@link Platform}. */
    public static VersionInfo3 current() {
        return CURRENT;
    }

    /** The prefix of the client's own header names (the sent and received times it records). */
    public String prefix() {
        return "OkHttp";
    }

    /** The trust manager {@code factory} was built with, or null where this platform can't tell. */
    public X509TrustManager findTrustManager(SSLSocketFactory factory) {
        return null;
    }

    /** The trust manager behind {@code factory}, under the name {@link AndroidPlatform} overrides. */
    public X509TrustManager getTrustManager(SSLSocketFactory factory) {
        return findTrustManager(factory);
    }

    /** Finds a certificate's trusted issuer among the roots {@code trustManager} accepts. */
    public CertificateTransformer2 buildCertificateChainCleaner(X509TrustManager trustManager) {
        return new CertificateIndex(trustManager.getAcceptedIssuers());
    }

    public void connectSocket(Socket socket, InetSocketAddress address, int connectTimeout) throws IOException {
        socket.connect(address, connectTimeout);
    }

    /** Offers {@code protocols} by ALPN on {@code socket}, for {@code hostname}. */
    public void configureTlsExtensions(SSLSocket socket, String hostname, List<ContentTypes> protocols) {
        configureAlpn(socket, hostname, protocols);
    }

    /** The ALPN hook of {@link #configureTlsExtensions}: the runtime's {@link Platform}, unless a variant reaches its own API. */
    public void configureAlpn(SSLSocket socket, String hostname, List<ContentTypes> protocols) {
        Platform.get().configureTlsExtensions(socket, hostname, protocols);
    }

    /** Clears what {@link #configureAlpn} set on {@code socket} once its handshake is done. */
    public void afterHandshake(SSLSocket socket) {
        removeAlpn(socket);
    }

    public void removeAlpn(SSLSocket socket) {
        Platform.get().afterHandshake(socket);
    }

    /** The protocol ALPN selected, or null. */
    public String getSelectedProtocol(SSLSocket socket) {
        return Platform.get().getSelectedProtocol(socket);
    }

    /** Turns on session tickets where the socket needs it done by hand; the runtime's sockets do it themselves. */
    public void enableSessionTickets(Socket socket) throws SocketException {
    }

    /** Turns on SNI where the socket needs it done by hand; the runtime's sockets do it themselves. */
    public void enableSni(Socket socket) throws SocketException {
    }

    public void logMessage(String message) {
        Platform.get().log(Platform.INFO, message, null);
    }

    public static <T> T readField(Object instance, Class<T> fieldType, String fieldName) {
        return readFieldOrNull(instance, fieldType, fieldName);
    }

    /** The ALPN wire form of {@code protocols}. */
    public static byte[] encodeProtocols(List<ContentTypes> protocols) {
        return ProtocolSettings.concatLengthPrefixed(protocols);
    }

    /** Value of the field {@code fieldName} of {@code instance} (declared by its class or a superclass), if it is a {@code fieldType}. */
    public static <T> T readFieldOrNull(Object instance, Class<T> fieldType, String fieldName) {
        for (Class<?> c = instance.getClass(); c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                Object value = field.get(instance);
                return fieldType.isInstance(value) ? fieldType.cast(value) : null;
            } catch (NoSuchFieldException ignored) {
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }
}
