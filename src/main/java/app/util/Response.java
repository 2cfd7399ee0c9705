/*
 * An HTTP response whose fields all come from a RequestBuilder3, with pairs of getters
 * (code/getCode, message/getMessage, header/getHeader, headers/getHeaders, body/getBody) reading
 * the same fields. Every field is final except cacheControl, which is parsed from the headers on
 * first use and kept. The body is the resource it owns: close() passes through to it, and
 * trailers() is read through the Exchange. newBuilder() passes this response to a RequestBuilder3
 * constructor to make a changed response.
 */
package app.util;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

/** An HTTP response: its request, protocol, status, headers and a one-shot body. Build with {@link RequestBuilder3}. */
public final class Response implements Closeable {

    /**
     * Field names here don't match their contents: url holds the request, body the protocol, name
     * the message, cookieJar the handshake, multipart the body and callback the exchange.
     */
    public final Timeout2 url;
    public final ContentTypes body;
    public final int statusCode;
    public final String name;
    public final Handshake cookieJar;
    public final Metadata3 headers;
    public final ContentBody multipart;
    public final Response networkResponse;
    public final Response cacheResponse;
    public final Response priorResponse;
    public final long sentAt;
    public final long receivedAt;
    public final Exchange callback;
    public volatile CacheControl cacheControl;

    /**
     * Headers are the only value built here, from the builder's header builder; every other field
     * is taken as it stands.
     */
    public Response(RequestBuilder3 builder) {
        this.url = builder.url;
        this.body = builder.body;
        this.statusCode = builder.statusCode;
        this.name = builder.name;
        this.cookieJar = builder.cookieJar;
        this.headers = builder.headers.build();
        this.multipart = builder.multipart;
        this.networkResponse = builder.networkResponse;
        this.cacheResponse = builder.cacheResponse;
        this.priorResponse = builder.priorResponse;
        this.sentAt = builder.sentAt;
        this.receivedAt = builder.receivedAt;
        this.callback = builder.callback;
    }

    /** The request that led to this response (not necessarily the application's: redirects and auth change it). */
    public Timeout2 request() {
        return url;
    }

    public ContentTypes protocol() {
        return body;
    }

    public int code() {
        return statusCode;
    }

    public int getCode() {
        return statusCode;
    }

    /** True if the code is in [200..300). */
    public boolean isSuccessful() {
        // For example, 204 counts as successful and 304 does not, because it falls outside the
        // range.
        return statusCode >= 200 && statusCode < 300;
    }

    public String message() {
        return name;
    }

    public String getMessage() {
        return name;
    }

    public Handshake handshake() {
        return cookieJar;
    }

    public List<String> headers(String name) {
        return headers.values(name);
    }

    public String header(String name) {
        return header(name, null);
    }

    public String getHeader(String name) {
        return header(name, null);
    }

    public String header(String name, String defaultValue) {
        // Gives a single value; use headers(name) to get every value of a repeated header.
        String result = headers.get(name);
        return result != null ? result : defaultValue;
    }

    public Metadata3 headers() {
        return headers;
    }

    public Metadata3 getHeaders() {
        return headers;
    }

    /** The trailers after the body; reads the rest of the body first. */
    public Metadata3 trailers() throws IOException {
        // Without an Exchange there is no stream to read trailers from, so this throws
        // IllegalStateException.
        if (callback == null) throw new IllegalStateException("trailers not available");
        return callback.trailers();
    }

    /** The body, non-null for responses that {@link RealCall#execute} and callbacks return; read it once. */
    public ContentBody body() {
        return multipart;
    }

    public ContentBody getBody() {
        return multipart;
    }

    public RequestBuilder3 newBuilder() {
        return new RequestBuilder3(this);
    }

    public boolean isRedirect() {
        // Redirects are 300 to 303 plus the two StatusLine constants; 304 is not among them.
        switch (statusCode) {
            case StatusLine.HTTP_PERM_REDIRECT:
            case StatusLine.HTTP_TEMP_REDIRECT:
            case 300:
            case 301:
            case 302:
            case 303:
                return true;
            default:
                return false;
        }
    }

    public Response networkResponse() {
        return networkResponse;
    }

    public Response cacheResponse() {
        return cacheResponse;
    }

    public Response priorResponse() {
        return priorResponse;
    }

    public CacheControl cacheControl() {
        // The volatile field is read once into a local. With no lock, two threads may both parse
        // the headers and store a result, and the last write stays.
        CacheControl result = cacheControl;
        return result != null ? result : (cacheControl = CacheControl.parse(headers));
    }

    public long sentRequestAtMillis() {
        return sentAt;
    }

    public long receivedResponseAtMillis() {
        return receivedAt;
    }

    @Override
    public void close() {
        // Closing needs a body; a response built with a null body throws IllegalStateException
        // here.
        if (multipart == null) throw new IllegalStateException("response is not eligible for a body and must not be closed");
        multipart.close();
    }

    @Override
    public String toString() {
        // Shows the request's URL through url.url(), so it needs a request to be set.
        return "Response{protocol=" + body + ", code=" + statusCode + ", message=" + name + ", url=" + url.url() + '}';
    }
}
