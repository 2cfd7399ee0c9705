package app.util;

/**
 * The builder of the older client generation's {@link Response2} ({@link Response2#newBuilder}): a copy of a
 * response's request, protocol, status, handshake, headers, body and related responses that
 * {@link Response2#Response2(ConnectionKey)} reads back. (The connection pool of {@code InternalBridge} and
 * {@code ConnectionAllocator} goes by this name too; those wait in pending/. {@link WaitLoop}'s is {@link ConnectionPool}.)
 */
public class ConnectionKey {
    public HttpRequest request;
    public ContentTypes protocol;
    public int code = -1;
    public String message;
    public Handshake handshake;
    public HeaderTarget headers;
    public BodySource body;
    public Response2 networkResponse;
    public Response2 cacheResponse;
    public Response2 priorResponse;

    public ConnectionKey(Response2 response) {
        this.request = response.request;
        this.protocol = response.protocol;
        this.code = response.code;
        this.message = response.message;
        this.handshake = response.handshake;
        this.body = response.body;
        this.networkResponse = response.networkResponse;
        this.cacheResponse = response.cacheResponse;
        this.priorResponse = response.priorResponse;
        this.headers = new HeaderTarget();
        for (int i = 0, size = response.headers.size(); i < size; i++) {
            this.headers.add(response.headers.name(i), response.headers.value(i));
        }
    }

    public static HttpRequest getRequest(ConnectionKey builder) {
        return builder.request;
    }

    public static ContentTypes getProtocol(ConnectionKey builder) {
        return builder.protocol;
    }

    public static int getCode(ConnectionKey builder) {
        return builder.code;
    }

    public static String getMessage(ConnectionKey builder) {
        return builder.message;
    }

    public static Handshake getHandshake(ConnectionKey builder) {
        return builder.handshake;
    }

    public static HeaderTarget getHeaders(ConnectionKey builder) {
        return builder.headers;
    }

    public static BodySource getBody(ConnectionKey builder) {
        return builder.body;
    }

    public static Response2 getNetworkResponse(ConnectionKey builder) {
        return builder.networkResponse;
    }

    public static Response2 getCacheResponse(ConnectionKey builder) {
        return builder.cacheResponse;
    }

    public static Response2 getPriorResponse(ConnectionKey builder) {
        return builder.priorResponse;
    }
}
