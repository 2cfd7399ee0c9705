package app.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/** The trust-root lookup that Android's own trust manager offers, for the certificate chain cleaner. */
public final class CleanerRegistry {
    private CleanerRegistry() {
    }

    /** The issuer lookup of {@code trustManager}, or null where it has none (not Android's). */
    public static CertificateTransformer2 lookup(final X509TrustManager trustManager) {
        final Method method;
        try {
            method = trustManager.getClass().getDeclaredMethod("findTrustAnchorByIssuerAndSignature", X509Certificate.class);
            method.setAccessible(true);
        } catch (NoSuchMethodException e) {
            return null;
        }
        return certificate -> {
            try {
                TrustAnchor anchor = (TrustAnchor) method.invoke(trustManager, certificate);
                return anchor != null ? anchor.getTrustedCert() : null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            } catch (InvocationTargetException e) {
                return null;
            }
        };
    }
}
