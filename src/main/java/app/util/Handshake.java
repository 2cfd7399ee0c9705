/*
 * Captures a TLS session's protocol, cipher suite and the peer and local certificate chains as
 * fixed values. get checks the session before building one, and the accessors return what was
 * stored.
 */
package app.util;

import java.io.IOException;
import java.security.Principal;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

/** A record of a TLS handshake: TLS version, cipher suite and both sides' certificates. */
public final class Handshake {

    public final String tlsVersion;
    public final String cipherSuite;
    public final List<Certificate> peerCertificates;
    public final List<Certificate> localCertificates;

    /**
     * Stores the lists as passed; only get wraps them as unmodifiable lists.
     */
    public Handshake(String tlsVersion, String cipherSuite, List<Certificate> peerCertificates,
            List<Certificate> localCertificates) {
        this.tlsVersion = tlsVersion;
        this.cipherSuite = cipherSuite;
        this.peerCertificates = peerCertificates;
        this.localCertificates = localCertificates;
    }

    /**
     * A null cipher suite throws IllegalStateException. A session with the SSL_NULL_WITH_NULL_NULL
     * suite, or with protocol null or NONE, throws IOException instead.
     */
    public static Handshake get(SSLSession session) throws IOException {
        String cipherSuite = session.getCipherSuite();
        if (cipherSuite == null) throw new IllegalStateException("cipherSuite == null");
        if ("SSL_NULL_WITH_NULL_NULL".equals(cipherSuite)) throw new IOException("cipherSuite == " + cipherSuite);
        String tlsVersion = session.getProtocol();
        if (tlsVersion == null || "NONE".equals(tlsVersion)) throw new IOException("tlsVersion == " + tlsVersion);
        Certificate[] peer;
        // An unverified peer makes getPeerCertificates throw; the exception is caught, so the peer
        // list becomes empty rather than failing.
        try {
            peer = session.getPeerCertificates();
        } catch (SSLPeerUnverifiedException ignored) {
            peer = null;
        }
        // A null result here, meaning no local certificates, maps to an empty list.
        Certificate[] local = session.getLocalCertificates();
        return new Handshake(tlsVersion, cipherSuite,
                peer != null ? Collections.unmodifiableList(Arrays.asList(peer)) : Collections.emptyList(),
                local != null ? Collections.unmodifiableList(Arrays.asList(local)) : Collections.emptyList());
    }

    public String tlsVersion() {
        return tlsVersion;
    }

    public String cipherSuite() {
        return cipherSuite;
    }

    public List<Certificate> peerCertificates() {
        return peerCertificates;
    }

    /**
     * Returns null when the peer list is empty; otherwise it returns the subject of the first
     * certificate, which must be an X509Certificate.
     */
    public Principal peerPrincipal() {
        return !peerCertificates.isEmpty()
                ? ((X509Certificate) peerCertificates.get(0)).getSubjectX500Principal() : null;
    }

    public List<Certificate> localCertificates() {
        return localCertificates;
    }

    @Override
    public String toString() {
        // Only the version and suite appear; the certificates are left out.
        return "Handshake{tlsVersion=" + tlsVersion + " cipherSuite=" + cipherSuite + '}';
    }
}
