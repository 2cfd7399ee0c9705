/*
 * Decides whether an installed Android package is trusted by checking its signing certificates.
 * The results are exact byte matches against key sets from KeySet, issuer and signature checks
 * against certificates parsed by parseCertificate, or the last output line of an external command.
 * Signers always come from getPackageSignatures, which picks the PackageManager query by API
 * level. Every check writes the shared status field as it runs, so getStatus reflects only the
 * most recent call, and one instance should not run checks concurrently. Several checks also
 * require a name match between the package and the certificate subject or a prefix.
 */
package app.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;

public class SignatureVerifier {
    /**
     * These are the status codes kept in status: -3 for a package that was not found, -2 for a
     * null argument, -1 when no signer matched, and 0 for success.
     */
    public final int errPackageNotFound = -3;
    public final int errInvalidArgs = -2;
    public final int errMismatch = -1;
    public final int resultOk = 0;

    public int status = 0;

    public SignatureVerifier() {
    }

    public boolean checkCommandOutput() {
        return matchesCommandOutput();
    }

    /**
     * The status is left as matchesAnyKey sets it.
     */
    public boolean isSignedByReleaseKey(PackageManager pm, String pkg) {
        final byte[][] signatures = new KeySet().releaseKeys;
        return matchesAnyKey(pm, pkg, signatures);
    }

    /**
     * Verifies ca against the public key of the root certificate from PlatformKeys and returns a
     * message chosen by the outcome. The cast is inside the try, so a certificate that is not X509
     * ends in the generic Exception branch.
     */
    public String verifyCertificateMessage(Certificate ca) {
        final Certificate trusted = this.parseCertificate((new PlatformKeys()).rootCert);

        final PublicKey trustedKey = trusted.getPublicKey();
        try {
            ((X509Certificate)ca).verify(trustedKey);
        } catch (CertificateException e) {
            return TextDecoder.unmask("", (short)(RandomBits.seedValue() ^ 0x1b6), (short)(RandomBits.seedValue() ^ 0x5d14));
        } catch (InvalidKeyException e) {
            // This returns the same message as the generic Exception branch.
            return StringCipher.reveal("", (short)(XorShiftState.seedValue() ^ 0xffffd38b), (short)(XorShiftState.seedValue() ^ 0xffffea14));
        } catch (NoSuchAlgorithmException e) {
            short base = (short)(SeedProvider.seedValue() ^ 0xffffa147);
            short step = (short)(SeedProvider.seedValue() ^ 0xffffb12b);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(ch);
                codes[count] = category.charOf((count * step ^ base) + category.codeOf(ch));
                count++;
            }
            return new String(codes, 0, count);
        } catch (NoSuchProviderException e) {
            short base = (short)(AppSeedSource.seedValue() ^ 0x334b);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(ch);
                codes[count] = category.charOf(category.codeOf(ch) - (base + count));
                count++;
            }
            return new String(codes, 0, count);
        } catch (SignatureException e) {
            return TextDecoder.unmaskSingle("", (short)(XorShiftState.seedValue() ^ 0xffff8a49));
        } catch (Exception e) {
            return StringCipher.reveal("", (short)(XorShiftState.seedValue() ^ 0xffffd38b), (short)(XorShiftState.seedValue() ^ 0xffffea14));
        }

        // This is reached only when verify returns without throwing.
        short base = (short)(HashSeed.seedValue() ^ 0xffff88d7);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            codes[count] = category.charOf((base ^ count) + category.codeOf(ch));
            count++;
        }
        return new String(codes, 0, count);
    }

    /**
     * The anyKeys match only decides whether the first loop runs. The second loop repeats the same
     * test, so true comes back only when packageName carries one of the signers of the derived
     * target package. The status is left by the last matchesSignature call.
     */
    public boolean isSignedByAnyKey(PackageManager pm, String packageName) {
        final byte[][] signatures = new KeySet().anyKeys;

        boolean isValid = this.matchesAnyKey(pm, packageName, signatures);

        short base = (short)(AppSeedSource.seedValue() ^ 0x6405);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            codes[count] = category.charOf(base + base + count + category.codeOf(ch));
            count++;
        }
        final String target = new String(codes, 0, count);

        if (isValid) {
            // Signers are taken from the target package, and each one is looked for among
            // packageName's signers.
            for (Signature ele : getPackageSignatures(pm, target)) {
                if (this.matchesSignature(pm, packageName, ele.toByteArray())) {
                    return true;
                }
            }
        }

        // Alternative verify
        for (Signature ele : getPackageSignatures(pm, target)) {
            isValid = this.matchesSignature(pm, packageName, ele.toByteArray());
            if (isValid) {
                return true;
            }
        }

        return false;
    }

    public boolean isSignedByDebugKey(PackageManager pm, String packageName) {
        final byte[][] signatures = new KeySet().debugKeys;
        return matchesAnyKey(pm, packageName, signatures);
    }

    public boolean isSignedByTestKey(PackageManager pm, String packageName) {
        final byte[][] signatures = new KeySet().testKeys;
        return matchesAnyKey(pm, packageName, signatures);
    }

    /**
     * Compares signers by their exact encoded bytes. The status ends as -2 for a null argument, 0
     * on a match, and -1 when signers exist but none match. For a missing package,
     * getPackageSignatures sets -3 and returns null, the mismatch line is skipped, and -3 remains.
     */
    public boolean matchesSignature(PackageManager pm, String pkg, byte[] signature) {
        if (pm == null || pkg == null || signature == null) {
            this.status = this.errInvalidArgs;
            return false;
        }
        status = this.resultOk;
        Signature[] packageSignatures = this.getPackageSignatures(pm, pkg);
        if (packageSignatures != null) {
            for (Signature sig : packageSignatures) {
                if (Arrays.equals(sig.toByteArray(), signature)) {
                    return true;
                }
            }
            // An empty signer array also ends here with -1.
            status = this.errMismatch;
        }
        return false;
    }

    /**
     * Runs a two-element command, a program and one argument, both derived from literals, with
     * stderr merged into stdout. It returns true when the trimmed last line matches a derived
     * literal, ignoring case. On IOException the stack trace is printed and line keeps its initial
     * value.
     */
    public final boolean matchesCommandOutput() {
        short argBase = (short)(SeedProvider.seedValue() ^ 0xfffff84d);
        int[] argCodes = new int["".length()];
        CharCursor argCursor = new CharCursor("");
        int argCount = 0;
        while (argCursor.hasNext()) {
            int ch = argCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            argCodes[argCount] = category.charOf(category.codeOf(ch) - (argBase ^ argCount));
            argCount++;
        }
        final String argument = new String(argCodes, 0, argCount);
        String line = "";
        short cmdBase = (short)(SeedProvider.seedValue() ^ 0xfffffb5c);
        short cmdStep = (short)(SeedProvider.seedValue() ^ 0xffff9682);
        int[] cmdCodes = new int["".length()];
        CharCursor cmdCursor = new CharCursor("");
        int cmdCount = 0;
        while (cmdCursor.hasNext()) {
            int ch = cmdCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            cmdCodes[cmdCount] = category.charOf(category.codeOf(ch) - (cmdCount * cmdStep ^ cmdBase));
            cmdCount++;
        }

        String[] cmd = {new String(cmdCodes, 0, cmdCount), argument};
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            InputStream is = p.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            // Only the final line is kept, so output "a", "b", "c" leaves line as "c".
            while (true) {
                String next = reader.readLine();
                if (next == null) {
                    break;
                }
                line = next;
            }
            p.destroy();
        } catch (IOException e) {
            e.printStackTrace();
        }

        final String result = line.trim();
        if (result.equalsIgnoreCase(TextCipher.reveal("", (short)(SeedProvider.seedValue() ^ 0xffffa86b), (short)(SeedProvider.seedValue() ^ 0xffffe348)))) {
            return true;
        }

        return false;
    }

    /**
     * A signer is accepted when packageName starts with PREFIX, its issuer DN equals the issuer DN
     * of the reference certificate, and it verifies under that certificate's public key. The
     * reference's issuer is compared, not its subject.
     */
    public boolean isSignedByPrefixedIssuer(PackageManager pm, String packageName) {
        final byte[] prefixedCert = new KeySet().prefixedCert;

        if (pm == null || packageName == null || prefixedCert == null) {
            this.status = this.errInvalidArgs;
            return false;
        }

        final Certificate certificate = this.parseCertificate(prefixedCert);
        final Principal issuerDN = ((X509Certificate) certificate).getIssuerDN();
        final PublicKey publicKey = certificate.getPublicKey();

        status = this.resultOk;
        Signature[] packageSignatures = this.getPackageSignatures(pm, packageName);
        if (packageSignatures == null) {
            return false;
        }

        for (Signature packageSignature : packageSignatures) {
            final Certificate packageCert = this.parseCertificate(packageSignature.toByteArray()); // Retrieve @X509Certificate
            short base = (short)(SeqSeed.seedValue() ^ 0xffffdc7e);
            short offset = (short)(SeqSeed.seedValue() ^ 0xffffeb32);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(ch);
                codes[count] = category.charOf(base + count + category.codeOf(ch) + offset);
                count++;
            }
            String PREFIX = new String(codes, 0, count);

            if (packageName.startsWith(PREFIX) && ((X509Certificate) packageCert).getIssuerDN().equals(issuerDN)) {
                try {
                    // A failed verification takes the continue and skips the mismatch line, so the
                    // status stays as the previous signer left it.
                    packageCert.verify(publicKey);
                } catch (CertificateException | InvalidKeyException |
                        NoSuchAlgorithmException | NoSuchProviderException |
                        SignatureException ignore) {
                    continue;
                }

                this.status = this.resultOk;
                return true;
            }
            this.status = this.errMismatch;
        }

        return false;
    }

    public int getStatus() {
        return this.status;
    }

    public boolean isSignedByPlatformKey(PackageManager pm, String packageName) {
        final byte[][] signatures = new KeySet().platformKeys;
        return matchesAnyKey(pm, packageName, signatures);
    }

    /**
     * An accepted command output returns true at once. Otherwise signers are checked against
     * installCert, and then a fallback runs by package name. Null arguments set -2 but do not
     * return, so the fallback still runs.
     */
    public boolean isTrustedInstall(PackageManager pm, String pkg) {
        if (this.matchesCommandOutput()) {
            return true;
        }

        boolean isVerified = false;

        final byte[] trusted = new PlatformKeys().installCert;
        if (pm == null || pkg == null || trusted == null) {
            this.status = this.errInvalidArgs;
        } else {
            final Certificate trustedCert = this.parseCertificate(trusted);
            final Principal trustedDN = ((X509Certificate) trustedCert).getIssuerDN();
            final PublicKey trustedKey = trustedCert.getPublicKey();

            status = this.resultOk;
            Signature[] packageSignatures = this.getPackageSignatures(pm, pkg);
            if (packageSignatures != null) {
                for (Signature ss : packageSignatures) {
                    final Certificate packageCert = this.parseCertificate(ss.toByteArray()); // Retrieve @X509Certificate

                    Principal dn = ((X509Certificate)packageCert).getSubjectDN();
                    String subject = dn.getName();
                    short startKey = (short)(SeedInts.seedValue() ^ 0xffff80a7);
                    int[] startCodes = new int["".length()];
                    CharCursor startCursor = new CharCursor("");
                    int startCount = 0;
                    while (startCursor.hasNext()) {
                        int ch = startCursor.nextChar();
                        Utf8Category category = Utf8Category.kindOf(ch);
                        int code = category.codeOf(ch);
                        short[] table = KeyTable.table;
                        startCodes[startCount] = category.charOf(code - (table[startCount % table.length] ^ startKey + startCount));
                        startCount++;
                    }
                    String token1 = new String(startCodes, 0, startCount);
                    // The subject piece starts three characters past where token1 begins. If
                    // token1 is absent, ts is -1, indexOf treats -1 as 0, and the substring starts
                    // at index 2.
                    int ts = subject.indexOf(token1);

                    String newSubject = dn.getName();
                    short endKey = (short)(XorShiftState.seedValue() ^ 0xffffd48c);
                    int[] endCodes = new int["".length()];
                    CharCursor endCursor = new CharCursor("");
                    int endCount = 0;
                    while (endCursor.hasNext()) {
                        int ch = endCursor.nextChar();
                        Utf8Category category = Utf8Category.kindOf(ch);
                        int code = category.codeOf(ch);
                        short[] table = KeyTable.table;
                        endCodes[endCount] = category.charOf((table[endCount % table.length] ^ endKey + endKey + endCount) + code);
                        endCount++;
                    }
                    String token2 = new String(endCodes, 0, endCount);
                    // The search for token2 begins at ts, and a missing token2 runs the piece to
                    // the end of the name. For example, ts 10 and te 25 give characters 13 to 24,
                    // trimmed.
                    int te = newSubject.indexOf(token2, ts);
                    if (te == -1) {
                        te = dn.getName().length();
                    }
                    subject = dn.getName().substring(ts + 3, te).trim();

                    // The check uses contains, so pkg only has to include the subject piece,
                    // unlike the exact equals in isSignedByNamedIssuer.
                    if (pkg.contains(subject) && ((X509Certificate)packageCert).getIssuerDN().equals(trustedDN)) {
                        try {
                            packageCert.verify(trustedKey);
                        } catch (InvalidKeyException | NoSuchAlgorithmException |
                                NoSuchProviderException | SignatureException | CertificateException e) {
                            continue;
                        }

                        this.status = this.resultOk;
                        isVerified = true;
                        break;
                    }

                    // This is also reached for signers whose subject or issuer does not match.
                    // Failed verifications skip it through continue.
                    this.status = this.errMismatch;
                }
            }
        }

        if (isVerified) {
            return true;
        }

        short base = (short)(RandomBits.seedValue() ^ 0x5e24);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            codes[count] = category.charOf(base + base + base + count + category.codeOf(ch));
            count++;
        }
        final String expected = new String(codes, 0, count);
        // Both strings pass through StringCipher.intern and are compared with ==. The fallback
        // runs only when those calls return the same object, and it checks target rather than pkg.
        final String target = StringCipher.intern(pkg);
        boolean enabled = (target == StringCipher.intern(expected));
        if (enabled) {
            return this.isSignedByAnyKey(pm, target);
        }

        return false;
    }

    /**
     * Tries the named key set first and then an issuer check. The issuer check needs packageName
     * to equal exactly the subject piece cut out between token1 and token2, the signer's issuer to
     * equal the reference certificate's issuer, and verification to pass under the reference key.
     */
    public boolean isSignedByNamedIssuer(PackageManager pm, String packageName) {
        final byte[][] builtInKeys = new KeySet().namedKeys;

        // Step 1. Built-in Feature
        final boolean isMatched = this.matchesAnyKey(pm, packageName, builtInKeys);
        // A key-set match returns here with the status matchesAnyKey set.
        if (isMatched) {
            return true;
        }

        // Step 2. Check Issuer
        final byte[] expected = new KeySet().namedCert;
        if (pm == null || packageName == null || expected == null) {
            this.status = this.errInvalidArgs;
            return false;
        }

        final Certificate certificate = this.parseCertificate(expected);
        final Principal dnPrinciple = ((X509Certificate)certificate).getIssuerDN();
        final PublicKey dnKey = certificate.getPublicKey();

        this.status = this.resultOk;
        Signature[] ssigs = this.getPackageSignatures(pm, packageName);
        if (ssigs == null) {
            return false;
        }

        for (Signature ss : ssigs) {
            final Certificate packageCert = this.parseCertificate(ss.toByteArray());
            final Principal subjectDN = ((X509Certificate)packageCert).getSubjectDN();
            String token1 = TextDecoder.decode("", (short)(XorShiftState.seedValue() ^ 0xffffbcc6));
            int ts = subjectDN.getName().indexOf(token1);
            String token2 = StringCipher.revealKeyed("", (short)(XorShiftState.seedValue() ^ 0xffff9b53), (short)(XorShiftState.seedValue() ^ 0xffff9075));
            // The piece is cut the same way as in isTrustedInstall: three characters past token1,
            // ending at token2 or the end of the name.
            int te = subjectDN.getName().indexOf(token2, ts);
            if (te == -1) {
                te = subjectDN.getName().length();
            }
            String subject = subjectDN.getName().substring(ts + 3, te).trim();

            if (packageName.equals(subject) && ((X509Certificate)packageCert).getIssuerDN().equals(dnPrinciple)) {
                try {
                    packageCert.verify(dnKey);
                } catch (InvalidKeyException | NoSuchAlgorithmException |
                        NoSuchProviderException | SignatureException | CertificateException e) {
                    // A failed verification skips the mismatch line, as in the other issuer
                    // checks.
                    continue;
                }

                this.status = this.resultOk;
                return true;
            }

            this.status = this.errMismatch;
        }

        return false;
    }

    /**
     * Builds an X509Certificate from DER or PEM bytes with the CertificateFactory type named by a
     * derived literal. An unknown type or bad bytes raise CertificateException, and the method
     * then returns null.
     */
    public final X509Certificate parseCertificate(byte[] certBytes) {
        final InputStream certInputStream = new ByteArrayInputStream(certBytes);
        short base = (short)(Seeds.seedValue() ^ 0xffffbe9f);
        short step = (short)(Seeds.seedValue() ^ 0xffffa723);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            int code = category.codeOf(ch);
            short[] table = KeyTable.table;
            // Each character's shift mixes a KeyTable entry, chosen by index modulo the table
            // length, with index times step plus base.
            codes[count] = category.charOf(code - (table[count % table.length] ^ count * step + base));
            count++;
        }
        final String CERT_TYPE = new String(codes, 0, count);
        try {
            final CertificateFactory certFactory = CertificateFactory.getInstance(CERT_TYPE);
            final X509Certificate cert = (X509Certificate) certFactory.generateCertificate(certInputStream);
            return cert;
        } catch (CertificateException e) {
            return null;
        }
    }

    /**
     * Tries each key through matchesSignature, which repeats the PackageManager lookup for every
     * key. The first match returns true with status 0. When nothing matches, status ends as -1,
     * overwriting any -3 from a missing package. An empty key array also gives false with -1.
     */
    public final boolean matchesAnyKey(PackageManager pm, String pkg, byte[][] signatures) {
        if (pm == null || pkg == null || signatures == null) {
            status = this.errInvalidArgs;
            return false;
        }

        status = 0;
        for (byte[] s : signatures) {
            if (matchesSignature(pm, pkg, s)) {
                return true;
            }
        }
        status = this.errMismatch;
        return false;
    }

    /**
     * Below API 28 (P) the legacy signatures field is read. From 28 on, the APK content signers
     * from signingInfo are used. NameNotFoundException sets -3 and returns null, and success does
     * not change status.
     */
    public final Signature[] getPackageSignatures(PackageManager pm, String packageName) {
        Signature[] pkgSigs = null;

        try {
            int apiLevel = Build.VERSION.SDK_INT;
            if (apiLevel < Build.VERSION_CODES.P) {
                PackageInfo pkgInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                pkgSigs = pkgInfo.signatures;
            } else {
                PackageInfo pkgInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                pkgSigs = pkgInfo.signingInfo.getApkContentsSigners();
            }
        } catch (PackageManager.NameNotFoundException e) {
            status = this.errPackageNotFound;
        }

        return pkgSigs;
    }

    /**
     * Returns text derived from a literal, shifting each character back by base plus base plus its
     * index.
     */
    public String describeSignatureSource() {
        short base = (short)(SeqSeed.seedValue() ^ 0xffffe8f2);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            codes[count] = category.charOf(category.codeOf(ch) - (base + base + count));
            count++;
        }
        return new String(codes, 0, count);
    }
}
