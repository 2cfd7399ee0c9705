package app.util;

import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

/** The TLS versions and cipher suites a socket connection may use; or cleartext. */
public final class TlsConnectionSpec {

    /** TLS 1.3 and 1.2 with the platform's cipher suites. */
    public static final TlsConnectionSpec PREFERRED = new ConnectionSpecBuilder(true)
            .tlsVersions(TlsVersionOption.TLS_1_3, TlsVersionOption.TLS_1_2).supportsTlsExtensions(true).build();
    /** Unencrypted, unauthenticated connections for http: URLs. */
    public static final TlsConnectionSpec FALLBACK = new ConnectionSpecBuilder(false).build();

    public final boolean tls;
    public final boolean supportsTlsExtensions;
    /** Null for all the socket's enabled versions/suites. */
    public final String[] tlsVersions;
    public final String[] cipherSuites;

    public TlsConnectionSpec(ConnectionSpecBuilder builder) {
        this.tls = builder.tls;
        this.supportsTlsExtensions = builder.supportsTlsExtensions;
        this.tlsVersions = builder.tlsVersions;
        this.cipherSuites = builder.cipherSuites;
    }

    public boolean isTls() {
        return tls;
    }

    public boolean supportsTlsExtensions() {
        return supportsTlsExtensions;
    }

    /** Enables this spec's versions and suites on {@code sslSocket}, those the socket supports. */
    public void apply(SSLSocket sslSocket, boolean isFallback) {
        String[] versions = intersect(tlsVersions, sslSocket.getSupportedProtocols(), sslSocket.getEnabledProtocols());
        String[] suites = intersect(cipherSuites, sslSocket.getSupportedCipherSuites(), sslSocket.getEnabledCipherSuites());
        if (versions.length > 0) sslSocket.setEnabledProtocols(versions);
        if (suites.length > 0) sslSocket.setEnabledCipherSuites(suites);
    }

    private static String[] intersect(String[] wanted, String[] supported, String[] enabled) {
        if (wanted == null) return enabled;
        List<String> have = Arrays.asList(supported);
        return Arrays.stream(wanted).filter(have::contains).toArray(String[]::new);
    }

    /** True if {@code socket} supports at least one of this spec's versions (or this spec takes any). */
    public boolean matches(SSLSocket socket) {
        if (!tls) return false;
        return tlsVersions == null || intersect(tlsVersions, socket.getSupportedProtocols(), null).length > 0;
    }

    public boolean isCompatible(SSLSocket socket) {
        return matches(socket);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TlsConnectionSpec)) return false;
        TlsConnectionSpec that = (TlsConnectionSpec) other;
        return tls == that.tls && supportsTlsExtensions == that.supportsTlsExtensions
                && Arrays.equals(tlsVersions, that.tlsVersions) && Arrays.equals(cipherSuites, that.cipherSuites);
    }

    @Override
    public int hashCode() {
        return 31 * (31 * Arrays.hashCode(tlsVersions) + Arrays.hashCode(cipherSuites)) + (tls ? 1 : 0);
    }

    @Override
    public String toString() {
        return tls ? "ConnectionSpec(tlsVersions=" + Arrays.toString(tlsVersions) + ")" : "ConnectionSpec()";
    }
}
