/*
 * Collects TLS settings that build hands to a new ConnectionOptionsImpl. Key material is held
 * either as certificate-chain and private-key bytes with an optional password, or as a list of
 * KeyManagers. Trust is held either as trusted-certificate bytes or as TrustManagers, alongside a
 * separate trust-all flag. Each key or trust call replaces the whole earlier choice of that kind,
 * so the last call wins. Streams are read fully into byte arrays, and the file variants open, read
 * and close their files.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.KeyManager;
import javax.net.ssl.TrustManager;

public final class SslContextBuilder {
    public byte[] certBytes;
    public byte[] keyBytes;
    public String keyPassword;
    public List<KeyManager> keyManagers;
    public boolean trustAll;
    public byte[] trustBytes;
    public List<TrustManager> trustManagers;

    /**
     * The marker argument is ignored; the result matches the no-argument constructor.
     */
    public SslContextBuilder(BuilderMarker marker) {
        this();
    }

    public SslContextBuilder() {}

    /**
     * Each static accessor returns the stored field as is: null when that option was never set or
     * was cleared by a later call.
     */
    public static byte[] getKeyBytes(SslContextBuilder builder) {
        return builder.keyBytes;
    }

    public static List getTrustManagers(SslContextBuilder builder) {
        return builder.trustManagers;
    }

    public static boolean isTrustAll(SslContextBuilder builder) {
        return builder.trustAll;
    }

    public static byte[] getCertBytes(SslContextBuilder builder) {
        return builder.certBytes;
    }

    public static String getKeyPassword(SslContextBuilder builder) {
        return builder.keyPassword;
    }

    public static List getKeyManagers(SslContextBuilder builder) {
        return builder.keyManagers;
    }

    public static byte[] getTrustBytes(SslContextBuilder builder) {
        return builder.trustBytes;
    }

    /**
     * Trust-all is separate from the trust material: clearTrust does not reset it, and no method
     * here sets it back to false.
     */
    public SslContextBuilder enableTrustAll() {
        this.trustAll = true;
        return this;
    }

    public SslContextBuilder withFiles(File certChainFile, File privateKeyFile) throws IOException {
        return withFilesAndPassword(certChainFile, privateKeyFile, null);
    }

    /**
     * If opening the key file fails, the outer finally still closes the certificate stream; both
     * streams are closed once their bytes are read.
     */
    public SslContextBuilder withFilesAndPassword(File certChainFile, File privateKeyFile, String keyPassword) throws IOException {
        FileInputStream certStream = new FileInputStream(certChainFile);
        try {
            FileInputStream keyStream = new FileInputStream(privateKeyFile);
            try {
                SslContextBuilder withStreamsAndPassword = withStreamsAndPassword(certStream, keyStream, keyPassword);
                return withStreamsAndPassword;
            } finally {
                keyStream.close();
            }
        } finally {
            certStream.close();
        }
    }

    public SslContextBuilder withStreams(InputStream certChainInputStream, InputStream privateKeyInputStream) throws IOException {
        return withStreamsAndPassword(certChainInputStream, privateKeyInputStream, null);
    }

    public SslContextBuilder withStreamsAndPassword(InputStream certChainInputStream, InputStream privateKeyInputStream, String keyPassword) throws IOException {
        // Both streams are read before clearKeys runs, so an IOException while reading leaves the
        // previous key settings in place.
        byte[] certBytes = Streams.readAll(certChainInputStream);
        byte[] keyBytes = Streams.readAll(privateKeyInputStream);
        clearKeys();
        this.certBytes = certBytes;
        this.keyBytes = keyBytes;
        this.keyPassword = keyPassword;
        return this;
    }

    public SslContextBuilder withKeyManagers(KeyManager... keyManagers) {
        // Copies the varargs array into a new list wrapped as unmodifiable, so later changes to
        // the caller's array do not reach the builder; a null array makes Arrays.asList throw
        // NullPointerException before anything is cleared.
        List<KeyManager> safeKeyMangers = Collections.unmodifiableList(new ArrayList(Arrays.asList(keyManagers)));
        clearKeys();
        this.keyManagers = safeKeyMangers;
        return this;
    }

    /**
     * Resets both forms of key material, since only bytes or managers are kept at any one time.
     */
    private void clearKeys() {
        this.certBytes = null;
        this.keyBytes = null;
        this.keyPassword = null;
        this.keyManagers = null;
    }

    public SslContextBuilder withTrustFile(File trustedFile) throws IOException {
        FileInputStream trustedStream = new FileInputStream(trustedFile);
        try {
            SslContextBuilder withTrustStream = withTrustStream(trustedStream);
            return withTrustStream;
        } finally {
            trustedStream.close();
        }
    }

    public SslContextBuilder withTrustStream(InputStream trustedInputStrema) throws IOException {
        // The stream is read before clearTrust runs, so a failed read keeps the earlier trust
        // setting.
        byte[] trustBytes = Streams.readAll(trustedInputStrema);
        clearTrust();
        this.trustBytes = trustBytes;
        return this;
    }

    public SslContextBuilder withTrustManagers(TrustManager... trustManagers) {
        List<TrustManager> safeTrustManagers = Collections.unmodifiableList(new ArrayList(Arrays.asList(trustManagers)));
        clearTrust();
        this.trustManagers = safeTrustManagers;
        return this;
    }

    /**
     * Clears both forms of trust material but leaves trustAll as it is.
     */
    private void clearTrust() {
        this.trustBytes = null;
        this.trustManagers = null;
    }

    public ConnectionOptions build() {
        return new ConnectionOptionsImpl(this);
    }
}
