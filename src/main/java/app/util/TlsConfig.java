/*
 * Immutable connection settings: an optional SSL socket factory, optional call credentials held in
 * proxy, and an optional host. Each static factory sets at most one of these, and withProxy
 * returns a new instance that keeps the socket factory and merges the credentials.
 */
package app.util;

import javax.net.ssl.SSLSocketFactory;

public final class TlsConfig {
    public final SSLSocketFactory socketFactory;
    public final CallCredentialsBase proxy;
    public final String host;

    public TlsConfig(
            SSLSocketFactory socketFactory,
            CallCredentialsBase proxy,
            String host) {
        this.socketFactory = socketFactory;
        this.proxy = proxy;
        this.host = host;
    }

    public static TlsConfig forHost(String host) {
        short key = (short) (OffsetKey.value() ^ 0x5e91);
        short step = (short) (OffsetKey.value() ^ 0xf9f);
        int[] decoded = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            decoded[count] = mapper.fromOrdinal((count * step ^ key) + mapper.toOrdinal(codePoint));
            count++;
        }
        // Only the host is set; the message given to checkNotNull is the one built by the loop
        // above.
        return new TlsConfig(null/* no socket factory*/,
                /** no proxy */ null, NullChecks.checkNotNull(host,
                new String(decoded, 0, count)));
    }

    public static TlsConfig none() {
        return new TlsConfig(null/*no socket factory*/, null/*no proxy*/, null/*no host*/);
    }

    public static TlsConfig withSocketFactory(SSLSocketFactory socketFactory) {
        return new TlsConfig(NullChecks.checkNotNull(socketFactory,
                TextDecoder.decode("", (short) (ShiftKey.value() ^ 0xffffd5ca), (short) (ShiftKey.value() ^ 0xffffc335))), /*no proxy*/null, /*no host*/ null);
    }

    public TlsConfig withProxy(CallCredentialsBase credentials) {
        NullChecks.checkNotNull(credentials,
                LiteralDecoder.decode("", (short) (OffsetKey.value() ^ 0x1a7a), (short) (OffsetKey.value() ^ 0x2c9)));

        // A config with a host comes back unchanged, so the new credentials are dropped.
        if (host != null) {
            // Credentials are not added once a host is set.
            return this;
        }
        // Credentials accumulate: none().withProxy(a).withProxy(b) gives a proxy of
        // CompositeCallCredentials(a, b), while the first call alone stores a.
        CallCredentialsBase newProxy = (proxy != null) ? new CompositeCallCredentials(proxy, credentials) : credentials;
        return new TlsConfig(socketFactory, newProxy, /*no host*/null);
    }
}
