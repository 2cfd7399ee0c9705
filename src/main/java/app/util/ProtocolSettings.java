package app.util;

import java.io.ByteArrayOutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.Provider;
import java.util.List;
import java.util.logging.Logger;

import javax.net.ssl.SSLSocket;

/**
 * The TLS platform that {@link TlsPlatform} negotiates through, with the security provider it was built
 * for. Its variants name the ALPN hooks their own way ({@link #configureTls}, {@link #configureAlpn},
 * {@link #clearAlpn}); the base passes {@link #configureTlsExtensions} and {@link #afterHandshake} on to
 * them and ends at {@link Platform}'s, the runtime's own ALPN API.
 */
public class ProtocolSettings extends Platform {
    public static final Logger logger = Logger.getLogger(ProtocolSettings.class.getName());

    public final Provider provider;

    public ProtocolSettings(Provider provider) {
        this.provider = provider;
    }

    /** The runtime's platform, for the provider of its TLS context. */
    public static ProtocolSettings getDefault() {
        return new ProtocolSettings(Platform.get().newSslContext().getProvider());
    }

    /** ALPN where the runtime's sockets have an ALPN API (Java 9+, Android 10+), else none. */
    public PlatformKind getKind() {
        try {
            SSLSocket.class.getMethod("getApplicationProtocol");
            return PlatformKind.ALPN;
        } catch (NoSuchMethodException e) {
            return PlatformKind.NONE;
        }
    }

    /** The cleaner a variant reads from the runtime; the base has none (see {@link #buildCertificateChainCleaner}). */
    public CertificateChainCleaner getCertificateChainCleaner() {
        return null;
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<ContentTypes> protocols) {
        configureTls(sslSocket, hostname, protocols);
    }

    public void configureTls(SSLSocket sslSocket, String hostname, List<ContentTypes> protocols) {
        configureAlpn(sslSocket, hostname, protocols);
    }

    public void configureAlpn(SSLSocket sslSocket, String hostname, List<ContentTypes> protocols) {
        super.configureTlsExtensions(sslSocket, hostname, protocols);
    }

    @Override
    public void afterHandshake(SSLSocket sslSocket) {
        clearAlpn(sslSocket);
    }

    public void clearAlpn(SSLSocket sslSocket) {
        super.afterHandshake(sslSocket);
    }

    /** Tags {@code socket} for the runtime's traffic accounting; the base keeps none. */
    public void configureSocket(Socket socket) throws SocketException {
    }

    public void unconfigureSocket(Socket socket) throws SocketException {
    }

    /** The ALPN wire form of {@code protocols}: each name after its length byte; HTTP/1.0 has none and is left out. */
    public static byte[] concatLengthPrefixed(List<ContentTypes> protocols) {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        for (ContentTypes protocol : protocols) {
            if (protocol == ContentTypes.VERSION_1_0) continue;
            byte[] name = protocol.toString().getBytes(StandardCharsets.US_ASCII);
            result.write(name.length);
            result.write(name, 0, name.length);
        }
        return result.toByteArray();
    }
}
