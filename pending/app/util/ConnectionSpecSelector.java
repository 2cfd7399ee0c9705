/*
 * Picks, for each TLS connection attempt, the next configuration from an ordered list that the
 * socket supports, and decides whether a failed handshake may be retried with a later one.
 * selectConnectionSpec scans from nextIndex, applies the first compatible config through
 * InternalBridge and moves nextIndex past it. It also records in fallback whether a later config
 * would fit too. shouldRetry sets retryOnFailure, which later selections pass to configureTls, so
 * select, attempt, shouldRetry and select again all share state on one instance.
 */
package app.util;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;

public final class ConnectionSpecSelector {
    public final List<TlsConfig> connectionSpecs;
    /**
     * Index of the first config not yet tried; a match at index 1 of a three-entry list sets it to
     * 2, so later selections never revisit earlier entries.
     */
    public int nextIndex = 0;
    /**
     * Set on each successful selection; true only when some config after the chosen one is also
     * compatible with the same socket.
     */
    public boolean fallback;
    /**
     * Stays false until shouldRetry first runs, then stays true for every later selection.
     */
    public boolean retryOnFailure;

    public ConnectionSpecSelector(List<TlsConfig> connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }

    /**
     * Throws UnknownServiceException when no config from nextIndex onward is compatible, leaving
     * nextIndex unchanged.
     */
    public TlsConfig selectConnectionSpec(SSLSocket sslSocket) throws IOException {
        TlsConfig tlsConfig = null;
        int i = nextIndex;
        int size = connectionSpecs.size();
        while (true) {
            if (i >= size) {
                break;
            }
            TlsConfig nextTlsConfig = connectionSpecs.get(i);
            if (nextTlsConfig.isCompatible(sslSocket)) {
                tlsConfig = nextTlsConfig;
                nextIndex = i + 1;
                break;
            }
            i++;
        }
        if (tlsConfig != null) {
            // Runs after nextIndex has advanced, so only configs after the chosen one count as
            // fallbacks.
            this.fallback = isCompatibleFrom(sslSocket);
            InternalBridge.instance.configureTls(tlsConfig, sslSocket, this.retryOnFailure);
            return tlsConfig;
        }
        // The failure message joins decoded text with the retry flag, the full config list and the
        // socket's enabled protocols.
        StringBuilder message = new StringBuilder()
                .append(TagSequenceProcessor.decodeString("", (short) (DeviceSeedSource.getSeed() ^ 31254), (short) (DeviceSeedSource.getSeed() ^ 21923)))
                .append(this.retryOnFailure)
                .append(BoxMarker.decode("", (short) (SeedProvider.seedValue() ^ -3836), (short) (SeedProvider.seedValue() ^ -24879)))
                .append(this.connectionSpecs);
        // Decodes the next message fragment code point by code point.
        short shift = (short) (MersenneTwister.getSeedInt() ^ -1397);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            // Each code point is reduced by twice the shift plus its position, so equal input
            // characters decode differently at different positions.
            codePoints[index] = category.decodeValue(category.encodeValue(codePoint) - (shift + shift + index));
            index++;
        }
        throw new UnknownServiceException(message.append(new String(codePoints, 0, index)).append(Arrays.toString(sslSocket.getEnabledProtocols())).toString());
    }

    /**
     * retryOnFailure is set before any check, so it becomes true even when this returns false.
     */
    public boolean shouldRetry(IOException iOException) {
        this.retryOnFailure = true;
        if (!this.fallback) {
            return false;
        }
        if ((iOException instanceof ProtocolException) || (iOException instanceof InterruptedIOException)) {
            return false;
        }
        // Must precede the general handshake check below, because a certificate failure is also an
        // SSLHandshakeException and would otherwise return true.
        if ((iOException instanceof SSLHandshakeException) && (iOException.getCause() instanceof CertificateException)) {
            return false;
        }
        if (iOException instanceof SSLPeerUnverifiedException) {
            return false;
        }
        if ((iOException instanceof SSLHandshakeException) || (iOException instanceof SSLProtocolException)) {
            return true;
        }
        return false;
    }

    /**
     * Scans from nextIndex to the end of the list; an empty tail returns false.
     */
    private boolean isCompatibleFrom(SSLSocket sslSocket) {
        for (int i = this.nextIndex; i < this.connectionSpecs.size(); i++) {
            if (this.connectionSpecs.get(i).isCompatible(sslSocket)) {
                return true;
            }
        }
        return false;
    }
}
