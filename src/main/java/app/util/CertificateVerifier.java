/*
 * Declares peer-certificate checks for a TLS connection, one for a plain socket and one for an
 * SSLEngine; each rejects by throwing CertificateException.
 */
package app.util;

import java.net.Socket;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLEngine;

public interface CertificateVerifier {
    void verifyPeerCertificate(X509Certificate[] x509CertificateArr, String str, Socket socket) throws CertificateException;

    void verifyPeerCertificate(X509Certificate[] x509CertificateArr, String str, SSLEngine sSLEngine) throws CertificateException;
}
