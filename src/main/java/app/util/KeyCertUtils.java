/*
 * Builds a certificate array and a private key from streams using the java.security factories. The
 * factory type, the charset and both key algorithm names are rebuilt at run time from seeded keys
 * before use. parsePrivateKey reads a text-armoured key: it skips lines up to a begin marker,
 * joins the body lines up to an end marker, Base64-decodes them and tries two key algorithms in
 * turn.
 */
package app.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Reads certificate chains and PKCS#8 private keys from streams.
 */
public final class KeyCertUtils {

  public static X509Certificate[] parseCertificates(InputStream input) throws CertificateException {
    short key = (short) (GammaSeed.value() ^ 0x3e38);
    int[] chars = new int["".length()];
    CodePointCursor cursor = new CodePointCursor("");
    int length = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      CharTransform transform = CharTransform.of(codePoint);
      int ordinal = transform.toOrdinal(codePoint);
      short[] table = KeyTable.values;
      // Because + binds tighter than ^, each ordinal is lowered by table[i % table.length] XOR
      // (key + i); the modulo reuses KeyTable cyclically for texts longer than the table.
      chars[length] = transform.fromOrdinal(ordinal - (table[length % table.length] ^ key + length));
      length++;
    }
    CertificateFactory certFactory = CertificateFactory.getInstance(new String(chars, 0, length));
    // generateCertificates reads every certificate in the stream, and the collection is copied
    // into a typed array.
    X509Certificate[] certs = certFactory.generateCertificates(input)
        .toArray(new X509Certificate[0]);
    return certs;
  }

  public static PrivateKey parsePrivateKey(InputStream input)
      throws UnsupportedEncodingException, IOException, NoSuchAlgorithmException,
      InvalidKeySpecException {
    short keyBase = (short) (ZetaSeed.value() ^ 0xffffa80a);
    short keyStep = (short) (ZetaSeed.value() ^ 0xffffe3ba);
    int[] charsetChars = new int["".length()];
    CodePointCursor charsetCursor = new CodePointCursor("");
    int charsetLength = 0;
    while (charsetCursor.hasNext()) {
      int codePoint = charsetCursor.next();
      CharTransform transform = CharTransform.of(codePoint);
      int ordinal = transform.toOrdinal(codePoint);
      short[] table = KeyTable.values;
      charsetChars[charsetLength] = transform.fromOrdinal(
          ordinal - (table[charsetLength % table.length] ^ charsetLength * keyStep + keyBase));
      charsetLength++;
    }
    final String charset = new String(charsetChars, 0, charsetLength);
    BufferedReader reader = new BufferedReader(new InputStreamReader(input, charset));
    String line;
    while (true) {
      line = reader.readLine();
      // Lines before the begin marker are discarded; if the stream ends first, the body loop below
      // reads null at once and the builder stays empty.
      if (line == null || TextUnshifter.unshift("", (short) (EpsilonSeed.value() ^ 0xffffbd2e)).equals(line)) {
        break;
      }
    }
    StringBuilder builder = new StringBuilder();
    while (true) {
      line = reader.readLine();
      if (line == null || TextDecoder.decodeMixed("",
          (short) (ThetaSeed.value() ^ 0xffffc53f), (short) (ThetaSeed.value() ^ 0xffffb252)).equals(line)) {
        break;
      }
      // Body lines are joined without separators, so the Base64 text loses the line breaks it was
      // wrapped with.
      builder.append(line);
    }
    byte[] pkcs8 = CodecFactory4.instance().decodeBase64(builder.toString());
    PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(pkcs8);
    // Only InvalidKeySpecException leads to the fallback; a missing algorithm throws
    // NoSuchAlgorithmException straight to the caller.
    try {
      return KeyFactory.getInstance(TextUnscrambler.unscrambleMixed("",
          (short) (DeltaSeed.value() ^ 0xffffee43), (short) (DeltaSeed.value() ^ 0xffffa7f9))).generatePrivate(keySpec);
    } catch (InvalidKeySpecException ignore) {
      // Fall back to the second key algorithm.
    }
    short fallbackKey = (short) (EtaSeed.value() ^ 0xffffe9cf);
    int[] fallbackChars = new int["".length()];
    CodePointCursor fallbackCursor = new CodePointCursor("");
    int fallbackLength = 0;
    while (fallbackCursor.hasNext()) {
      int codePoint = fallbackCursor.next();
      CharTransform transform = CharTransform.of(codePoint);
      fallbackChars[fallbackLength] = transform.fromOrdinal(
          transform.toOrdinal(codePoint) - (fallbackKey + fallbackKey + fallbackLength));
      fallbackLength++;
    }
    String fallbackAlgorithm = new String(fallbackChars, 0, fallbackLength);
    try {
      return KeyFactory.getInstance(fallbackAlgorithm).generatePrivate(keySpec);
    } catch (InvalidKeySpecException e) {
      // A failure with both algorithms is rethrown with a fixed message and the second attempt's
      // exception as cause; the first attempt's exception is not kept.
      throw new InvalidKeySpecException(TextRestorer.restore("", (short) (EtaSeed.value() ^ 0xffffe152)), e);
    }
  }
}
