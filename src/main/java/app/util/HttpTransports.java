/*
 * Holds three TypedKey constants for the remote address, local address and SSL session, with names
 * computed once when the class loads, plus static entry points that resolve transports.
 * requestForAuthority turns host and port into an authority string and passes it to requestForUrl,
 * which asks the ModuleRegistry singleton; streamFor asks the ServiceRegistry2 singleton by port
 * instead. A host and port that cannot form a URI become an IllegalArgumentException.
 */
package app.util;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URISyntaxException;

import javax.net.ssl.SSLSession;

public final class HttpTransports {

    /**
     * The type parameters fix what each key's value is: two socket addresses and one SSLSession.
     */
    public static final TypedKey<SocketAddress> REMOTE_ADDRESS;

    public static final TypedKey<SocketAddress> LOCAL_ADDRESS;

    public static final TypedKey<SSLSession> SSL_SESSION;

    static {
        // decode the key names
        short remoteKey = (short) (KeyProviderC.nextKey() ^ 0xffffe577);
        short remoteOffset = (short) (KeyProviderC.nextKey() ^ 0xfffff5de);
        int[] remoteCodePoints = new int["".length()];
        CodePointCursor remoteCursor = new CodePointCursor("");
        int remoteLength = 0;
        while (remoteCursor.hasNext()) {
            int codePoint = remoteCursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // The remote name shifts each codec index by minus (remoteKey + i) plus remoteOffset.
            remoteCodePoints[remoteLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (remoteKey + remoteLength) + remoteOffset);
            remoteLength++;
        }
        REMOTE_ADDRESS = TypedKey.of(new String(remoteCodePoints, 0, remoteLength));
        short localKey = (short) (XorShiftState.seedValue() ^ 0xffffef21);
        int[] localCodePoints = new int["".length()];
        CodePointCursor localCursor = new CodePointCursor("");
        int localLength = 0;
        while (localCursor.hasNext()) {
            int codePoint = localCursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // The local name subtracts 2*localKey + i from each codec index.
            localCodePoints[localLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (localKey + localKey + localLength));
            localLength++;
        }
        LOCAL_ADDRESS = TypedKey.of(new String(localCodePoints, 0, localLength));
        short sessionKey = (short) (MersenneTwister.getSeedInt() ^ 0xfffff934);
        int[] sessionCodePoints = new int["".length()];
        CodePointCursor sessionCursor = new CodePointCursor("");
        int sessionLength = 0;
        while (sessionCursor.hasNext()) {
            int codePoint = sessionCursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // The session name adds 2*sessionKey + i to each codec index.
            sessionCodePoints[sessionLength] = mapper.fromIndex(sessionKey + sessionKey + sessionLength + mapper.toIndex(codePoint));
            sessionLength++;
        }
        SSL_SESSION = TypedKey.of(new String(sessionCodePoints, 0, sessionLength));
    }

    /**
     * Resolves a {@link Transport} for the given {@code url}.
     * @return transport for the url
     */
    public static Transport<?> requestForUrl(String url, ConnectionOptions options) {
        // The URL and options pass unchanged to the registry, which chooses the transport.
        return ModuleRegistry.getInstance().resolve(url, options);
    }

    public static Transport<?> requestForAuthority(String name, int port, ConnectionOptions options) {
        // For example, name "example.com" and port 8080 become "example.com:8080", which is then
        // resolved as the URL.
        return requestForUrl(authorityOf(name, port), options);
    }

    public static String authorityOf(String name, int port) {
        try {
            // Only host and port are set; a port of -1 leaves the authority as the bare host, and
            // the constructor adds brackets around an IPv6 literal that lacks them.
            URI uri = new URI(null, null, name, port, null, null, null);
            return uri.getAuthority();
        } catch (URISyntaxException e) {
            StringBuilder builder = new StringBuilder();
            // decode the start of the error message
            short key = (short) (SeedGenerator.getSeed() ^ 0xffff90fd);
            int[] codePoints = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec mapper = CharCodec.of(codePoint);
                int index = mapper.toIndex(codePoint);
                short[] keys = KeyTable.keys;
                // The shift is codec index minus (keys[i] ^ (key + i)).
                codePoints[length] = mapper.fromIndex(index - (keys[length % keys.length] ^ key + length));
                length++;
            }
            // The message joins a computed prefix, the name, a computed separator and the port,
            // and keeps the URISyntaxException as its cause.
            String message = builder.append(new String(codePoints, 0, length)).append(name)
                    .append(TextDecoder.decode("", (short) (XorShiftState.seedValue() ^ 0xfffff02a))).append(port).toString();
            throw new IllegalArgumentException(message, e);
        }
    }

    public static ErrorHandler3<?> streamFor(int port, ErrorContext errorContext) {
        // Resolution here goes by port and error context, not by URL.
        return ServiceRegistry2.getInstance().resolve(port, errorContext);
    }

    /**
     * SOURCE retention means the compiler drops this marker, so reflection cannot see it at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    public @interface TransportAttr {

    }

}
