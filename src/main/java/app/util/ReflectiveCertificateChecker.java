/*
 * Adapts a method found by reflection into a certificate-chain cleaner. clean converts the chain
 * to an X509Certificate array and builds a string argument. It then invokes the method on target
 * with the array, that string and the hostname, and returns the method's result as the cleaned
 * chain. An exception thrown inside the invoked method reaches the caller as
 * SSLPeerUnverifiedException, with the original exception as its cause.
 */
package app.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * A certificate cleaner that passes the chain to a reflectively invoked method.
 */
public final class ReflectiveCertificateChecker extends CertificateCleaner {
    public final Object target;
    public final Method method;

    public ReflectiveCertificateChecker(Object target, Method method) {
        this.target = target;
        this.method = method;
    }

    @Override
    public List<Certificate> clean(List<Certificate> chain, String hostname)
            throws SSLPeerUnverifiedException {
        try {
            // Every element of the chain must be an X509Certificate, or toArray throws
            // ArrayStoreException.
            X509Certificate[] certificates = chain.toArray(new X509Certificate[chain.size()]);
            short key = (short) (SeedHolder.seedValue() ^ 0x7dbc);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int aChar = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(aChar);
                codePoints[i] = category.decodeValue(key + key + key + i + category.encodeValue(aChar));
                i++;
            }
            String argument = new String(codePoints, 0, i);
            return (List<Certificate>) method.invoke(target, certificates, argument, hostname);
        } catch (InvocationTargetException e) {
            SSLPeerUnverifiedException exception = new SSLPeerUnverifiedException(e.getMessage());
            exception.initCause(e);
            throw exception;
        } catch (IllegalAccessException e) {
            // An inaccessible method is treated as a programming error, not as a failure to verify
            // the peer.
            throw new AssertionError(e);
        }
    }

    /**
     * Any two instances compare equal and share hash code 0, whatever their target or method.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof ReflectiveCertificateChecker;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
