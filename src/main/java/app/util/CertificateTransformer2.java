/*
 * Single-method contract that maps one X.509 certificate to another certificate.
 */
package app.util;

import java.security.cert.X509Certificate;

public interface CertificateTransformer2 {
    X509Certificate transform(X509Certificate x509Certificate);
}
