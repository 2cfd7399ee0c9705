package app.util;

/** The platform's root and installer certificates for SignatureVerifier: none is held, so nothing is trusted. */
public class PlatformKeys {
    public final byte[] rootCert = null;
    public final byte[] installCert = null;
}
