/*
 * Decides whether a TLS peer's certificate covers a host name. verify takes the first peer
 * certificate and sends the host down one of two paths. An IP address must equal one of the
 * certificate's IP-address alt names, ignoring case. Any other host is lower-cased and checked by
 * matchesHostname against each DNS alt name, which allows either an exact match or a pattern whose
 * first character stands in for exactly one leading label. subjectAltNames supplies both lists,
 * filtered by the alt-name tag.
 */
package app.util;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class OkHostnameVerifier implements HostnameVerifier {
    public static final OkHostnameVerifier INSTANCE = new OkHostnameVerifier();
    /**
     * These are the X.509 GeneralName tags for dNSName (2) and iPAddress (7); the methods below
     * pass the same numbers as literals.
     */
    public static final int ALT_DNS_NAME = 2;
    public static final int ALT_IPA_NAME = 7;

    @Override
    public boolean verify(String str, SSLSession sSLSession) {
        try {
            // Index 0 is the peer's own certificate. A peer that was never verified makes
            // getPeerCertificates throw an SSLException subclass, which is turned into a plain
            // false.
            return verifyHostname(str, (X509Certificate) sSLSession.getPeerCertificates()[0]);
        } catch (SSLException e) {
            return false;
        }
    }

    public boolean verifyHostname(String hostname, X509Certificate certificate) {
        return CacheUtil.isIpAddress(hostname) ? verifyIpAddress(hostname, certificate) : verifyDnsName(hostname, certificate);
    }

    private boolean verifyIpAddress(String ipAddress, X509Certificate certificate) {
        List<String> altNames = subjectAltNames(certificate, 7);
        int size = altNames.size();
        for (int i = 0; i < size; i++) {
            if (ipAddress.equalsIgnoreCase((String) altNames.get(i))) {
                return true;
            }
        }
        return false;
    }

    private boolean verifyDnsName(String hostname, X509Certificate certificate) {
        // Locale.US keeps lower-casing free of locale-specific rules such as the Turkish dotless
        // i.
        hostname = hostname.toLowerCase(Locale.US);
        for (String altName : subjectAltNames(certificate, 2)) {
            if (matchesHostname(hostname, altName)) {
                return true;
            }
        }
        return false;
    }

    public static List<String> allSubjectAltNames(X509Certificate certificate) {
        List<String> altIpaNames = subjectAltNames(certificate, 7);
        List<String> altDnsNames = subjectAltNames(certificate, 2);
        // The combined list puts IP names first and DNS names after them.
        List<String> result = new ArrayList<>(altIpaNames.size() + altDnsNames.size());
        result.addAll(altIpaNames);
        result.addAll(altDnsNames);
        return result;
    }

    public static List<String> subjectAltNames(X509Certificate certificate, int type) {
        List<String> result = new ArrayList<>();
        try {
            // This returns null when the certificate has no alt-name extension. Otherwise each
            // entry is a list whose element 0 is the Integer tag and whose element 1 holds the
            // name, which is a String for tags 2 and 7.
            Collection<List<?>> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (List<?> subjectAltName : subjectAltNames) {
                if (subjectAltName != null) {
                    // Entries that are null, shorter than two elements or without a tag are
                    // skipped rather than treated as errors.
                    if (subjectAltName.size() >= 2) {
                        Integer altNameType = (Integer) subjectAltName.get(0);
                        if (altNameType == null) {
                            continue;
                        }
                        if (!altNameType.equals(Integer.valueOf(type))) {
                            continue;
                        } else {
                            String altName = (String) subjectAltName.get(1);
                            if (altName != null) {
                                result.add(altName);
                            }
                        }
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            // A certificate whose alt names cannot be parsed yields no names, so every check
            // against it fails.
            return Collections.emptyList();
        }
    }

    /**
     * Returns {@code true} if {@code hostname} matches the name or pattern {@code pattern}.
     */
    public boolean matchesHostname(String hostname, String pattern) {
        // A null or empty host never matches.
        if (hostname != null && hostname.length() != 0) {
            String marker = AppUtils.decodeStringWithKey("", (short) (KeyProviderE.getKey() ^ 0x10d));
            // A host that starts with the decoded marker is rejected outright.
            if (!hostname.startsWith(marker)) {
                short key = (short) (MaskProvider.getMask() ^ 0xffff9730);
                int[] codes = new int["-,".length()];
                CharCursor cursor = new CharCursor("-,");
                int i = 0;
                while (cursor.hasNext()) {
                    int c = cursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(c);
                    codes[i] = category.decodeValue(key + key + i + category.encodeValue(c));
                    i++;
                }
                String rejectedSuffix = new String(codes, 0, i);
                // Rejects a host that ends with the decoded suffix, and a pattern that is empty or
                // null, starts with the marker or ends with the suffix.
                if (!hostname.endsWith(rejectedSuffix) && pattern != null && pattern.length() != 0
                        && !pattern.startsWith(marker) && !pattern.endsWith(rejectedSuffix)) {
                    // Both sides get a trailing '.' unless they already end with the marker, so
                    // the exact and suffix comparisons below see names in the same form.
                    if (!hostname.endsWith(marker)) {
                        hostname = hostname + ".";
                    }
                    String lowerPattern = (!pattern.endsWith(marker) ? pattern + "." : pattern).toLowerCase(Locale.US);
                    short tableKey = (short) (MatchKeyProvider.getKey() ^ 0xffff92cb);
                    int[] tokenCodes = new int["%".length()];
                    CharCursor tokenCursor = new CharCursor("%");
                    int j = 0;
                    while (tokenCursor.hasNext()) {
                        int c = tokenCursor.nextChar();
                        Utf8Category category = Utf8Category.kindOf(c);
                        int value = category.encodeValue(c);
                        short[] table = ShortTable.table;
                        tokenCodes[j] = category.decodeValue(value - (table[j % table.length] ^ tableKey + j));
                        j++;
                    }
                    // A pattern that lacks the decoded token must equal the host exactly.
                    if (!lowerPattern.contains(new String(tokenCodes, 0, j))) {
                        return hostname.equals(lowerPattern);
                    }
                    String patternPrefix = TextCodec.decode("", (short) (KeyProviderE.getKey() ^ 0x5807));
                    // Char 42 is '*'. The single-label rule applies only when the pattern starts
                    // with the decoded prefix and has no other '*' after its first character; any
                    // other pattern that holds the token falls through to false.
                    if (lowerPattern.startsWith(patternPrefix) && lowerPattern.indexOf(42, 1) == -1) {
                        // A host shorter than the pattern cannot hold the pattern's suffix plus a
                        // label in front of it.
                        if (hostname.length() < lowerPattern.length()) {
                            return false;
                        }
                        if (patternPrefix.equals(lowerPattern)) {
                            return false;
                        }
                        // The suffix is the pattern minus its first character.
                        String patternSuffix = lowerPattern.substring(1);
                        if (!hostname.endsWith(patternSuffix)) {
                            return false;
                        }
                        int suffixStart = hostname.length() - patternSuffix.length();
                        return suffixStart <= 0 || hostname.lastIndexOf('.', suffixStart - 1) == -1;
                    }
                }
            }
        }
        return false;
    }
}
