/*
 * Checks a server's certificate chain against a set of pins for a hostname. check collects the
 * pins whose names match the host; with none it accepts, otherwise it optionally passes the chain
 * through the certificate cleaner first. It then hashes each certificate's public key with SHA-256
 * or SHA-1, as each pin's prefix selects, and returns on the first hash equal to a pin. If nothing
 * matches, it builds a message listing each certificate's pin and subject, the hostname and the
 * matching pins, and throws SSLPeerUnverifiedException. Instances are not changed after
 * construction; withCertificateCleaner returns a copy instead.
 */
package app.util;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nullable;
import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertificatePinner2 {
    public static final CertificatePinner2 DEFAULT = new PairSetBuilder().build();
    public final Set<TypeDescriptor4> pins;
    @Nullable
    public final CertificateCleaner certificateCleaner;

    public CertificatePinner2(Set<TypeDescriptor4> set, @Nullable CertificateCleaner certificateCleaner) {
        this.pins = set;
        this.certificateCleaner = certificateCleaner;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CertificatePinner2) {
            CertificatePinner2 certificatePinner2 = (CertificatePinner2) obj;
            // Two pinners are equal only when both the cleaner and the pin set are equal, matching
            // the fields that hashCode combines.
            return Objects.equals(this.certificateCleaner, certificatePinner2.certificateCleaner) && this.pins.equals(certificatePinner2.pins);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.certificateCleaner) * 31 + this.pins.hashCode();
    }

    public void check(String hostname, List<Certificate> peerCertificates) throws SSLPeerUnverifiedException {
        List<TypeDescriptor4> matchingPins = findMatchingPins(hostname);
        // A host with no matching pins is not pinned, so any chain is accepted.
        if (matchingPins.isEmpty()) {
            return;
        }
        if (this.certificateCleaner != null) {
            // Cleaning happens before hashing, so pins are compared against the cleaned chain
            // rather than the raw one.
            peerCertificates = this.certificateCleaner.clean(peerCertificates, hostname);
        }
        int size = peerCertificates.size();
        for (int i = 0; i < size; i++) {
            // Every certificate must be an X509Certificate, or the cast throws ClassCastException.
            X509Certificate x509Certificate = (X509Certificate) peerCertificates.get(i);
            int size2 = matchingPins.size();
            // These hold the certificate's hashes so each is computed at most once per
            // certificate, however many pins use it. For example, three SHA-256 pins trigger one
            // SHA-256 computation.
            ByteString2 byteString2 = null;
            ByteString2 byteString22 = null;
            for (int i2 = 0; i2 < size2; i2++) {
                TypeDescriptor4 typeDescriptor4 = matchingPins.get(i2);
                // One decoded prefix selects SHA-256 hashing of the public key.
                if (typeDescriptor4.prefix.equals(ApkPathResolver.decodeXorText("", (short) (SeedGenerator.getSeed() ^ 0xffffa731)))) {
                    if (byteString2 == null) {
                        byteString2 = sha256Hash(x509Certificate);
                    }
                    if (typeDescriptor4.type.equals(byteString2)) {
                        return;
                    }
                } else if (typeDescriptor4.prefix.equals(ApkPathResolver.decodeText("", (short) (SeedProvider.seedValue() ^ 0xffffbc95)))) {
                    if (byteString22 == null) {
                        byteString22 = sha1Hash(x509Certificate);
                    }
                    if (typeDescriptor4.type.equals(byteString22)) {
                        return;
                    }
                } else {
                    // A pin with any prefix other than the two recognised ones is treated as
                    // impossible and fails hard.
                    throw new AssertionError(JarVerifier.decodeWithOffset("", (short) (SeededRandom.nextInt() ^ 0xffff8e31)) + typeDescriptor4.prefix);
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoderC.decodeStringPair("", (short) (KeyProviderE.nextValue() ^ 0xc4e), (short) (KeyProviderE.nextValue() ^ 0x4066)));
        short seedInt = (short) (SeededRandom.nextInt() ^ 0xffff9103);
        short seedInt2 = (short) (SeededRandom.nextInt() ^ 0xffffa7ca);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i3 = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            Utf8Category kindOf = Utf8Category.kindOf(nextChar);
            iArr[i3] = kindOf.decodeValue(seedInt + i3 + kindOf.encodeValue(nextChar) - seedInt2);
            i3++;
        }
        sb.append(new String(iArr, 0, i3));
        int size3 = peerCertificates.size();
        int i5 = 0;
        String str;
        // The separator is decoded on every pass; its last value is reused for the pin list.
        while (true) {
            short seedValue = (short) (SeedSupplier.nextSeed() ^ 0xffffdd5d);
            short seedValue2 = (short) (SeedSupplier.nextSeed() ^ 0xffffc11e);
            int[] iArr2 = new int["".length()];
            CharCursor charCursor2 = new CharCursor("");
            int i4 = 0;
            while (charCursor2.hasNext()) {
                int nextChar = charCursor2.nextChar();
                Utf8Category kindOf = Utf8Category.kindOf(nextChar);
                iArr2[i4] = kindOf.decodeValue(kindOf.encodeValue(nextChar) - (seedValue + i4) - seedValue2);
                i4++;
            }
            str = new String(iArr2, 0, i4);
            // The loop exits only after decoding the separator once more, so str still holds the
            // separator when the pin list below is built.
            if (i5 >= size3) {
                break;
            }
            X509Certificate x509Certificate2 = (X509Certificate) peerCertificates.get(i5);
            sb.append(str);
            // Each certificate is shown by its SHA-256 pin string, followed by its subject name.
            sb.append(pin(x509Certificate2));
            sb.append(LegacyUtils.decodeStringKeyed("", (short) (KeyProviderE.nextValue() ^ 0x1fa6), (short) (KeyProviderE.nextValue() ^ 0x5b88)));
            sb.append(x509Certificate2.getSubjectDN().getName());
            i5++;
        }
        sb.append(AppUtils.decodeStringOffset("", (short) (SeedProvider.seedValue() ^ 0xffff8131)));
        sb.append(hostname);
        sb.append(CryptoUtils.decodeWithOffset("", (short) (SeedGenerator.getSeed() ^ 0xffff97a5), (short) (SeedGenerator.getSeed() ^ 0xffffa188)));
        int size4 = matchingPins.size();
        // Lists every pin that matched the hostname, each preceded by the separator.
        for (int i6 = 0; i6 < size4; i6++) {
            sb.append(str);
            sb.append((Object) matchingPins.get(i6));
        }
        throw new SSLPeerUnverifiedException(sb.toString());
    }

    public void checkVarargs(String hostname, Certificate... peerCertificates) throws SSLPeerUnverifiedException {
        check(hostname, Arrays.asList(peerCertificates));
    }

    /**
     * Shares the immutable empty list until the first match and only then allocates an ArrayList.
     * A result with no matches therefore cannot be modified.
     */
    public List<TypeDescriptor4> findMatchingPins(String hostname) {
        List<TypeDescriptor4> emptyList = Collections.emptyList();
        Iterator<TypeDescriptor4> it = this.pins.iterator();
        while (it.hasNext()) {
            TypeDescriptor4 next = it.next();
            if (next.matchesName(hostname)) {
                if (emptyList.isEmpty()) {
                    emptyList = new ArrayList<>();
                }
                emptyList.add(next);
            }
        }
        return emptyList;
    }

    public CertificatePinner2 withCertificateCleaner(@Nullable CertificateCleaner certificateCleaner) {
        // Returns this instance when the cleaner is unchanged, avoiding a new object.
        return Objects.equals(this.certificateCleaner, certificateCleaner) ? this : new CertificatePinner2(this.pins, certificateCleaner);
    }

    public static String pin(Certificate certificate) {
        // A certificate that is not X.509 is rejected with IllegalArgumentException.
        if (!(certificate instanceof X509Certificate)) {
            short seedValue = (short) (SeedProvider.seedValue() ^ 0xffffc2b7);
            short seedValue2 = (short) (SeedProvider.seedValue() ^ 0xfffff074);
            int[] iArr = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            while (charCursor.hasNext()) {
                int nextChar = charCursor.nextChar();
                Utf8Category kindOf = Utf8Category.kindOf(nextChar);
                int encodeValue = kindOf.encodeValue(nextChar);
                short[] sArr = ShortTable.table;
                iArr[i] = kindOf.decodeValue((sArr[i % sArr.length] ^ seedValue + seedValue + i * seedValue2) + encodeValue);
                i++;
            }
            throw new IllegalArgumentException(new String(iArr, 0, i));
        }
        // The pin is a decoded prefix followed by the Base64 form of the SHA-256 hash of the
        // public key.
        return AppUtils.decodeString("", (short) (SeedProvider.seedValue() ^ 0xffffad8f)) + sha256Hash((X509Certificate) certificate).base64();
    }

    public static ByteString2 sha1Hash(X509Certificate x509Certificate) {
        // Only the encoded public key is hashed, not the whole certificate, so a reissued
        // certificate with the same key gives the same hash.
        return ByteString2.of(x509Certificate.getPublicKey().getEncoded()).sha1();
    }

    public static ByteString2 sha256Hash(X509Certificate x509Certificate) {
        return ByteString2.of(x509Certificate.getPublicKey().getEncoded()).sha256();
    }
}
