/*
 * Maps a certificate to a trusted certificate by reflectively invoking the supplied Method on the
 * trust manager and taking the certificate of the TrustAnchor it returns. equals and hashCode
 * depend on both the trust manager and the method, so two finders built from equal pairs compare
 * equal.
 */
package app.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class TrustAnchorFinder implements CertificateTransformer {

  public final X509TrustManager trustManager;
  public final Method method;

  public TrustAnchorFinder(X509TrustManager trustManager, Method method) {
    this.method = method;
    this.trustManager = trustManager;
  }

  @Override
  public X509Certificate transform(X509Certificate x509Certificate) {
    TrustAnchor trustAnchor = null;
    try {
      // The method must accept an X509Certificate and return a TrustAnchor or null; any other
      // return type throws ClassCastException.
      trustAnchor = (TrustAnchor) method.invoke(trustManager, x509Certificate);
    } catch (IllegalAccessException e) {
      // Decodes the obfuscated error message.
      short key1 = (short) (ShiftSource.value() ^ 0xffff894f);
      short key2 = (short) (ShiftSource.value() ^ 0xffffa6a9);
      int[] chars = new int["".length()];
      CodePointCursor cursor = new CodePointCursor("");
      int i = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.next();
        CharCodec codec = CharCodec.of(codePoint);
        chars[i] = codec.encode(key1 + i + codec.decode(codePoint) + key2);
        i++;
      }
      throw new AssertionError(new String(chars, 0, i), e);
    } catch (InvocationTargetException ignored) {
    }
    // Returns null when no anchor was found or the invoked method threw.
    return trustAnchor != null ? trustAnchor.getTrustedCert() : null;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof TrustAnchorFinder)) {
      return false;
    }
    TrustAnchorFinder that = (TrustAnchorFinder) other;
    return this.trustManager.equals(that.trustManager) && this.method.equals(that.method);
  }

  @Override
  public int hashCode() {
    // Combines the hashes of both fields that equals compares, so equal finders get equal hash
    // codes.
    return 31 * method.hashCode() + trustManager.hashCode();
  }
}
