/*
 * Checks whether a TLS peer's certificate is valid for the host name being connected to. verify
 * takes the first certificate of the session and passes it to verifyHostname. Host names that
 * fully match IP_ADDRESS_PATTERN go to an IP check and all others go to a DNS check. Both checks
 * read subject alternative names through getSubjectAltNames. The DNS check falls back to a subject
 * name attribute only when the certificate has no DNS names, and it compares each candidate
 * through matchesHostname, which allows one leading wildcard. All fields are static final, and one
 * shared INSTANCE is exposed.
 */
package app.util;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

public final class CertificateHostnameVerifier implements HostnameVerifier {
  public static final CertificateHostnameVerifier INSTANCE
      = new CertificateHostnameVerifier();

  /*
   * Subject alt name types: 2 for DNS names, 7 for IP addresses.
   */
  public static final int DNS_NAME_TYPE = 2;
  public static final int IP_ADDRESS_TYPE = 7;

  /**
   * Built once in the static block below and used by isIpAddress, where matches() requires the
   * whole host name to fit the pattern, not just part of it.
   */
  public static final Pattern IP_ADDRESS_PATTERN;

  static {
    // The pattern text is built at class load by shifting each source code point's index by a
    // DecodeKeys entry and the seed. The array is sized to the source so each code point has a
    // slot, and count bounds the final string.
    short seed = (short)(SeedSource.getSeed() ^ 0xffffd681);
    int[] codePoints = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int count = 0;
    while (reader.hasMore()) {
      int codePoint = reader.nextCodePoint();
      CharCodec mapper = CharCodec.forCodePoint(codePoint);
      int index = mapper.toIndex(codePoint);
      short[] keys = DecodeKeys.values;
      codePoints[count] = mapper.fromIndex(index - (keys[count % keys.length] ^ seed + count));
      count++;
    }
    IP_ADDRESS_PATTERN = Pattern.compile(new String(codePoints, 0, count));
  }

  @Override
  public boolean verify(String host, SSLSession session) {
    try {
      Certificate[] certificates = session.getPeerCertificates();
      // Only the first certificate, which is the peer's own, is checked. An SSLException from
      // getPeerCertificates, such as an unverified peer, makes the result false instead of
      // propagating.
      return verifyHostname(host, (X509Certificate) certificates[0]);
    } catch (SSLException e) {
      return false;
    }
  }

  public boolean verifyHostname(String hostname, X509Certificate certificate) {
    if (isIpAddress(hostname)) {
      return verifyIpAddress(hostname, certificate);
    } else {
      return verifyDnsName(hostname, certificate);
    }
  }

  public static boolean isIpAddress(String hostname) {
    return IP_ADDRESS_PATTERN.matcher(hostname).matches();
  }

  /**
   * Returns true iff {@code certificate} matches {@code ipAddress}.
   */
  private boolean verifyIpAddress(String ipAddress, X509Certificate certificate) {
    // IP addresses get no wildcard handling: the host must equal one type 7 entry, ignoring case,
    // and an empty list gives false.
    List<String> altNames = CertificateHostnameVerifier.getSubjectAltNames(certificate, IP_ADDRESS_TYPE);
    for (int i = 0, size = altNames.size(); i < size; ++i) {
      if (ipAddress.equalsIgnoreCase(altNames.get(i))) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true iff {@code certificate} matches {@code hostName}.
   */
  private boolean verifyDnsName(String hostName, X509Certificate certificate) {
    // Lower-casing with Locale.US keeps the result independent of the default locale, and
    // matchesHostname expects this lower-case form.
    hostName = hostName.toLowerCase(Locale.US);
    boolean hadDnsName = false;
    List<String> altNames = CertificateHostnameVerifier.getSubjectAltNames(certificate, DNS_NAME_TYPE);
    for (int i = 0, size = altNames.size(); i < size; ++i) {
      // Once any DNS name is present, the subject-name fallback below is skipped, even if none of
      // the names match.
      hadDnsName = true;
      if (matchesHostname(hostName, altNames.get(i))) {
        return true;
      }
    }

    if (!hadDnsName) {
      X500Principal principal = certificate.getSubjectX500Principal();
      // The attribute looked up is named by a key built at runtime. If findMostSpecific returns
      // null, the method falls through to false.
      String cn = new X500NameParser(principal).findMostSpecific(CryptoUtils.decodeWithKeyTable("", (short)(SeededRandom.nextInt() ^ 0xffff9093),(short)(SeededRandom.nextInt() ^ 0xffff944c)));
      if (cn != null) {
        return matchesHostname(hostName, cn);
      }
    }

    return false;
  }

  /**
   * Returns a list containing all subject alt names of {@code certificate}.
   */
  public static List<String> getAllSubjectAltNames(X509Certificate certificate) {
    final List<String> ipAddresses = CertificateHostnameVerifier.getSubjectAltNames(certificate, IP_ADDRESS_TYPE);
    final List<String> dnsNames = CertificateHostnameVerifier.getSubjectAltNames(certificate, DNS_NAME_TYPE);
    // Sized up front for both lists, and IP addresses come before DNS names in the result.
    final List<String> allSubjectAltNames = new ArrayList<String>(
        ipAddresses.size() + dnsNames.size());
    allSubjectAltNames.addAll(ipAddresses);
    allSubjectAltNames.addAll(dnsNames);
    return allSubjectAltNames;
  }

  /**
   * Returns a list containing subject alt names of {@code certificate} of type {@code type}.
   */
  public static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
    final List<String> result = new ArrayList<String>();
    try {
      // A null collection means the certificate has no alternative-name extension. A parse failure
      // is treated the same way, as having no names.
      final Collection<List<?>> subjectAltNames = certificate.getSubjectAlternativeNames();
      if (subjectAltNames == null) {
        return Collections.<String>emptyList();
      }
      for (List<?> subjectAltName : subjectAltNames) {
        // Each entry is a list whose first element is the Integer type and whose second is the
        // value. For types 2 and 7 the JDK supplies that value as a String, and entries that are
        // too short or hold nulls are skipped.
        if (subjectAltName != null && subjectAltName.size() >= 2) {
          final Integer altNameType = (Integer) subjectAltName.get(0);
          if (altNameType != null && altNameType.intValue() == type) {
            String altName = (String) subjectAltName.get(1);
            if (altName != null) {
              result.add(altName);
            }
          }
        }
      }
    } catch (CertificateParsingException cpe) {
      return Collections.<String>emptyList();
    }
    return result;
  }

  /**
   * Returns true iff {@code hostName} matches the domain name {@code pattern}.
   *
   * @param hostName lower-case host name.
   * @param pattern domain name pattern from certificate.
   */
  private boolean matchesHostname(String hostName, String pattern) {
    if (hostName == null || hostName.length() == 0) {
      return false;
    }

    // A host or pattern that starts with this runtime-built prefix, or ends with the suffix built
    // below, is rejected before any comparison.
    short prefixSeed = (short)(KeyProviderE.getSeed() ^ 0x5afa);
    int[] prefixCodePoints = new int["".length()];
    CodePointReader prefixReader = new CodePointReader("");
    int prefixCount = 0;
    while (prefixReader.hasMore()) {
      int codePoint = prefixReader.nextCodePoint();
      CharCodec mapper = CharCodec.forCodePoint(codePoint);
      int index = mapper.toIndex(codePoint);
      short[] keys = DecodeKeys.values;
      prefixCodePoints[prefixCount] = mapper.fromIndex((keys[prefixCount % keys.length] ^ prefixSeed + prefixSeed + prefixCount) + index);
      prefixCount++;
    }

    String prefix = new String(prefixCodePoints, 0, prefixCount);
    if (hostName.startsWith(prefix)) {
      return false;
    }

    String suffix = LegacyUtils.decodeString("", (short)(KeyProviderC.getSeed() ^ 0xffffe03f));
    if (hostName.endsWith(suffix)) {
      return false;
    }

    if (pattern == null || pattern.length() == 0) {
      return false;
    }

    if (pattern.startsWith(prefix)) {
      return false;
    }

    if (pattern.endsWith(suffix)) {
      return false;
    }

    if (!hostName.endsWith(prefix)) {
      hostName = hostName + "";
    }
    if (!pattern.endsWith(prefix)) {
      pattern = pattern + "";
    }

    // Only the pattern is lower-cased here, because the host name already arrives lower-cased from
    // verifyDnsName.
    pattern = pattern.toLowerCase(Locale.US);

    // A pattern without this runtime-built marker string gets no wildcard handling and must equal
    // the host exactly.
    if (!pattern.contains(StringDecoderC.decode("",(short)(SeedGenerator.getSeed() ^ 0xffff86ea),(short)(SeedGenerator.getSeed() ^ 0xfffff0c0)))) {
      return hostName.equals(pattern);
    }

    short patternSeed = (short)(RandomBits.getSeed() ^ 0x3e8d);
    int[] patternCodePoints = new int["".length()];
    CodePointReader patternReader = new CodePointReader("");
    int patternCount = 0;
    while (patternReader.hasMore()) {
      int codePoint = patternReader.nextCodePoint();
      CharCodec mapper = CharCodec.forCodePoint(codePoint);
      patternCodePoints[patternCount] = mapper.fromIndex(patternSeed + patternCount + mapper.toIndex(codePoint));
      patternCount++;
    }

    String patternPrefix = new String(patternCodePoints, 0, patternCount);

    // A wildcard pattern must begin with patternPrefix and hold no '*' after its first character,
    // so at most one leading wildcard is allowed.
    if (!pattern.startsWith(patternPrefix) ||
        pattern.indexOf('*', 1) != -1) {
      return false;
    }

    // The pattern must not be longer than the host name.
    if (hostName.length() < pattern.length()) {
      return false;
    }

    // A pattern that is only patternPrefix, with nothing after it, is rejected.
    if (patternPrefix.equals(pattern)) {
      return false;
    }

    // The first character is dropped and the rest must end the host name. For host foo.example.com
    // and rest .example.com, the suffix starts at index 3.
    String suffixPattern = pattern.substring(1);
    if (!hostName.endsWith(suffixPattern)) {
      return false;
    }

    // The part of the host before the suffix must hold no dot. For a.b.example.com with the same
    // rest, lastIndexOf('.', 2) finds index 1, so the match fails. For foo.example.com it finds
    // none, so the match passes.
    final int suffixStartIndexInHostName = hostName.length() - suffixPattern.length();

    // Make sure asterisk did not match "."
    // If the suffixStartIndexInHostName is 0, it means the asterisk (*) does not match anything.
    return suffixStartIndexInHostName <= 0
        || hostName.lastIndexOf('.', suffixStartIndexInHostName - 1) == -1;
  }
}
