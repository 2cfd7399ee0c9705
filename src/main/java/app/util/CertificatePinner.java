/*
 * Checks a TLS peer certificate chain against public-key pins registered per host name.
 * checkCertificates asks findPins for the pins stored under the exact host and under a derived
 * wildcard-style key. A host with no pins at all is accepted, and a chain is accepted as soon as
 * any certificate's pin is in that set. Otherwise it builds a message listing each certificate's
 * pin and subject, the host and every expected pin, and throws SSLPeerUnverifiedException. Pins
 * are compared as the ByteString2 values produced by sha256Pin.
 */
package app.util;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertificatePinner{
    /**
     * Shared instance built from a freshly created PermissionRules, so its pins are whatever that
     * builder holds by default.
     */
    public static final CertificatePinner DEFAULT = new PermissionRules().build();
    public final Map<String, Set<ByteString2>> pins;
    
    public CertificatePinner(PermissionRules builder) {
        super();
        // The map comes from the builder through CharsetName.unmodifiableCopy; its keys are the
        // host names and wildcard-style keys that findPins looks up.
        this.pins = CharsetName.unmodifiableCopy(PermissionRules.getPermissionsByPath(builder));
    }

    /**
     * Returns normally when the host has no pins or when at least one peer certificate matches.
     * Chain order does not matter, since every certificate is tested until one matches.
     */
    public void checkCertificates(String hostname, List<Certificate> peerCertificates) throws SSLPeerUnverifiedException {
        Set<ByteString2> expectedPins = this.findPins(hostname);
        if(expectedPins == null) {
            return;
        }

        int peerCount = peerCertificates.size();
        int index = 0;
        // Every entry is cast to X509Certificate, so a non-X509 certificate throws
        // ClassCastException here. The counter index is not touched by this loop; it stays 0 for
        // the listing loop below.
        for(int i = 0; i < peerCount; ++i) {
            if(expectedPins.contains(CertificatePinner.sha256Pin(((X509Certificate)peerCertificates.get(i))))) {
                return;
            }
        }

        // From here on only the error message is built; the CharCursor loops produce label
        // fragments that sit between the appended values.
        StringBuilder message = new StringBuilder();
        short headerKey = (short)(SeedProvider.seedValue() ^ 0xffffed31);
        int[] headerCodes = new int["".length()];
        CharCursor headerCursor = new CharCursor("");
        int headerLength = 0;
        while(headerCursor.hasNext()) {
            int code = headerCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            headerCodes[headerLength] = category.decodeValue(category.encodeValue(code) - (headerKey + headerLength));
            ++headerLength;
        }

        message.append(new String(headerCodes, 0, headerLength));
        short chainKey = (short)(SeededRandom.nextInt() ^ 0xffffd511);
        short chainStep = (short)(SeededRandom.nextInt() ^ 0xffffc350);
        int[] chainCodes = new int["".length()];
        CharCursor chainCursor = new CharCursor("");
        int chainLength = 0;
        while(chainCursor.hasNext()) {
            int code = chainCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            chainCodes[chainLength] = category.decodeValue((chainLength * chainStep ^ chainKey) + category.encodeValue(code));
            ++chainLength;
        }

        message.append(new String(chainCodes, 0, chainLength));
        int certificateCount = peerCertificates.size();
        // One entry per peer certificate in chain order: a label, the pin string from toPinString,
        // a separator, then the subject DN name.
        for(; index < certificateCount; ++index) {
            X509Certificate certificate = (X509Certificate)peerCertificates.get(index);
            short prefixKey = (short)(KeyProviderE.nextValue() ^ 0x6ff5);
            short prefixOffset = (short)(KeyProviderE.nextValue() ^ 0x2de7);
            int[] prefixCodes = new int["".length()];
            CharCursor prefixCursor = new CharCursor("");
            int prefixLength = 0;
            while(prefixCursor.hasNext()) {
                int code = prefixCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(code);
                prefixCodes[prefixLength] = category.decodeValue(prefixKey + prefixLength + category.encodeValue(code) - prefixOffset);
                ++prefixLength;
            }

            message.append(new String(prefixCodes, 0, prefixLength)).append(toPinString(certificate)).append(ApkPathResolver.decodeTextWithKey("",
                    (short)(RandomBits.getSeed() ^ 0xaca), (short)(RandomBits.getSeed() ^ 0x3f05))).append(certificate
                    .getSubjectDN().getName());
        }

        // After the chain come the host name and then each expected pin in base64, each preceded
        // by its own label.
        message.append(LegacyUtils.decodeStringKeyed("", (short)(SeededRandom.nextInt() ^ 0xfffff9e2),
                (short)(SeededRandom.nextInt() ^ 0xffff9671))).append(hostname);
        short pinsKey = (short)(KeyProviderE.nextValue() ^ 0x7a8f);
        int[] pinsCodes = new int["".length()];
        CharCursor pinsCursor = new CharCursor("");
        int pinsLength = 0;
        while(pinsCursor.hasNext()) {
            int code = pinsCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            pinsCodes[pinsLength] = category.decodeValue(category.encodeValue(code) - (pinsKey ^ pinsLength));
            ++pinsLength;
        }

        message.append(new String(pinsCodes, 0, pinsLength));
        for(ByteString2 pin : expectedPins) {
            short pinKey = (short)(KeyProviderE.nextValue() ^ 0x67f8);
            short pinStep = (short)(KeyProviderE.nextValue() ^ 0x4e36);
            int[] pinCodes = new int["".length()];
            CharCursor pinCursor = new CharCursor("");
            int pinLength = 0;
            while(pinCursor.hasNext()) {
                int code = pinCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(code);
                pinCodes[pinLength] = category.decodeValue(category.encodeValue(code) - (pinLength * pinStep ^ pinKey));
                ++pinLength;
            }

            message.append(new String(pinCodes, 0, pinLength)).append(pin.base64());
        }

        // Reached only when no certificate matched, so callers can treat a normal return as
        // acceptance.
        throw new SSLPeerUnverifiedException(message.toString());
    }

    /**
     * Convenience overload that wraps the array in a fixed-size list view and runs the same check.
     */
    public void checkCertificatesVarargs(String hostname, Certificate... peerCertificates) throws SSLPeerUnverifiedException {
        this.checkCertificates(hostname, Arrays.asList(peerCertificates));
    }

    /**
     * Returns null when neither key has pins, and the map's own set when only one key does. When
     * both do, it returns a new LinkedHashSet holding the exact-host pins first and then the
     * wildcard pins, with duplicates collapsed.
     */
    public Set<ByteString2> findPins(String hostname) {
        Set<ByteString2> exactPins = this.pins.get(hostname);
        // 46 is the character code of '.'.
        int firstDot = hostname.indexOf(46);
        Set<ByteString2> wildcardPins;
        // A wildcard key is tried only when the host has at least two dots. For api.example.com
        // the first dot is at 3 and the last at 11, so the key is a label fragment followed by
        // example.com. Neither example.com (one dot) nor localhost (no dot, both indexes -1) gets
        // a wildcard lookup.
        if(firstDot != hostname.lastIndexOf(46)) {
            StringBuilder wildcardHost = new StringBuilder();
            short key = (short)(SeededRandom.nextInt() ^ 0xffffcb46);
            short offset = (short)(SeededRandom.nextInt() ^ 0xffffcbdd);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while(cursor.hasNext()) {
                int code = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(code);
                codes[length] = category.decodeValue(category.encodeValue(code) - (key + length) + offset);
                ++length;
            }

            wildcardPins = this.pins.get(wildcardHost.append(new String(codes, 0, length))
                    .append(hostname.substring(firstDot + 1)).toString());
        }
        else {
            wildcardPins = null;
        }

        if(exactPins == null && wildcardPins == null) {
            return null;
        }

        if(exactPins != null && wildcardPins != null) {
            Set<ByteString2> result = new LinkedHashSet<>();
            result.addAll(exactPins);
            result.addAll(wildcardPins);
            return result;
        }

        return exactPins != null ? exactPins : wildcardPins;
    }

    /**
     * Rejects anything other than an X509Certificate with IllegalArgumentException, then returns a
     * label fragment followed by the base64 form of sha256Pin.
     */
    public static String toPinString(Certificate certificate) {
        if(!(certificate instanceof X509Certificate)) {
            throw new IllegalArgumentException(ApkPathResolver.decodeText("", (short)(MersenneTwister.getSeedInt() ^ 0xffffa919)));
        }

        StringBuilder pin = new StringBuilder();
        short key = (short)(SeededRandom.nextInt() ^ 0xffff9ca9);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while(cursor.hasNext()) {
            int code = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            codes[length] = category.decodeValue((key ^ length) + category.encodeValue(code));
            ++length;
        }

        return pin.append(new String(codes, 0, length))
                .append(CertificatePinner.sha256Pin(((X509Certificate)certificate)).base64()).toString();
    }

    /**
     * Wraps the encoded bytes of the certificate's public key in a ByteString2 and passes them
     * through CharsetName.intern. The result is the value that the pin sets are compared against.
     */
    public static ByteString2 sha256Pin(X509Certificate certificate) {
        return CharsetName.intern(ByteString2.of(certificate.getPublicKey().getEncoded()));
    }
}
