/*
 * Holder that pairs a private key with its X.509 certificate chain. Both fields are final, and the
 * chain array reference is stored exactly as passed in.
 */
package app.util;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/**
 * Key & Certificate pair
 */
public class KeyAndCertificates {
    public final PrivateKey privateKey;
    public final X509Certificate[] certificateChain;

    public KeyAndCertificates(PrivateKey privateKey, X509Certificate[] certificateChain) {
        this.privateKey = privateKey;
        this.certificateChain = certificateChain;
    }
}
