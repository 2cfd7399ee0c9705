package app.util;

import java.net.SocketAddress;

import javax.annotation.Nullable;

/** Remote and local socket addresses of a connection together with its options. */
public final class Route {
    @Nullable
    public final CallTimeouts proxy;

    /** Remote address; the constructor rejects null. */
    @Nullable
    public final SocketAddress remoteAddress;

    /** Local address, if any. */
    @Nullable
    public final SocketAddress localAddress;

    public final HttpResponseData tlsOptions;

    @Nullable
    public final EitherResult protocol;

    public Route(CallTimeouts proxyConfig, @Nullable SocketAddress remote, @Nullable SocketAddress local, HttpResponseData tls,
            EitherResult protocolPair) {
        this.proxy = proxyConfig;
        // builds the message for the null check
        short key = (short) (XorShiftState.seedValue() ^ 0xffffbe7d);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes[count] = codec.fromCode(codec.toCode(ch) - (key + key + key + count));
            count++;
        }
        this.remoteAddress = Preconditions6.checkNotNull(remote, new String(codes, 0, count));
        this.localAddress = local;
        this.tlsOptions = Preconditions6.requireNonNull(tls);
        this.protocol = protocolPair;
    }
}
