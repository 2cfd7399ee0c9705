/*
 * An HTTP request whose URL, method, headers and body are copied out of an HttpRequestBuilder in
 * the constructor, with the headers built at that moment. The java.net URL, the URI and the parsed
 * cache control are derived on first use and kept in volatile fields without locking, so a race
 * only repeats the computation. newBuilder goes the other way and seeds a builder from this
 * request. The static xxxOf accessors and the alias methods at the end expose the same fields
 * under other names.
 */
package app.util;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.List;

public final class HttpRequest {

    public final HttpUrl httpUrl;
    public final String method;
    public final Headers headers;
    public final RequestBody body;

    public volatile CacheControl cacheControl;

    public final Object tag;

    public HttpRequest(HttpRequestBuilder builder) {
        this.httpUrl = HttpRequestBuilder.httpUrlOf(builder);
        this.method = HttpRequestBuilder.methodOf(builder);
        this.headers = HttpRequestBuilder.headersOf(builder).build();
        this.body = HttpRequestBuilder.bodyOf(builder);
        // A missing tag falls back to the request itself, so tag() never returns null; toString
        // compares against this to print null in that case.
        this.tag = HttpRequestBuilder.tagOf(builder) != null ? HttpRequestBuilder.tagOf(builder) : this;
    }

    public HttpUrl getHttpUrl() {
        return httpUrl;
    }

    public volatile URL url;

    public Object tag() {
        return this.tag;
    }

    public volatile URI uri;

    public String getUrlString() {
        return this.httpUrl.toString();
    }

    public boolean isHttps() {
        return httpUrl.isHttpsScheme();
    }

    @Override
    public String toString() {
        // toString joins run-time decoded text with the method, the URL and the tag, and ends with
        // a closing brace.
        short key = (short) (ShiftSeed.value() ^ 0x7b10);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.of(c);
            chars[length] = codec.charOf(codec.codeOf(c) - (key + length));
            length++;
        }
        return new String(chars, 0, length) + this.method +
                LiteralDecoder.decode("", (short) (TextSeed.value() ^ 0xffff9cd3), (short) (TextSeed.value() ^ 0xffffae72)) +
                this.httpUrl +
                KeyedDecoder.decode("", (short) (TextSeed.value() ^ 0xffffc141), (short) (TextSeed.value() ^ 0xffffd715)) +
                (this.tag == this ? null : this.tag) + '}';
    }

    public HttpRequest(HttpRequestBuilder builder, RequestAccess access) {
        this(builder);
    }

    public static String methodOf(HttpRequest request) {
        return request.method;
    }

    public static Object tagOf(HttpRequest request) {
        return request.tag;
    }

    /**
     * The URL is converted once and cached; later calls read the volatile field.
     */
    public URL toUrl() {
        var url = this.url;
        if (url == null) {
            url = httpUrl.toUrl();
            this.url = url;
        }
        return url;
    }

    public List<String> headers(String name) {
        return this.headers.values(name);
    }

    public static RequestBody bodyOf(HttpRequest request) {
        return request.body;
    }

    public HttpRequestBuilder newBuilder() {
        return new HttpRequestBuilder(this, null);
    }

    public static HttpUrl httpUrlOf(HttpRequest request) {
        return request.httpUrl;
    }

    /**
     * An IllegalStateException from the URI conversion is rethrown as an IOException with the same
     * message, so callers handle a single checked type.
     */
    public URI toUri() throws IOException {
        try {
            var uri = this.uri;
            if (uri == null) {
                uri = httpUrl.toUri();
                this.uri = uri;
            }
            return uri;
        } catch (IllegalStateException e) {
            throw new IOException(e.getMessage());
        }
    }

    /**
     * The Cache-Control view is parsed from the headers on the first call and reused afterwards.
     */
    public CacheControl cacheControl() {
        var result = cacheControl;
        if (result == null) {
            cacheControl = result = CacheControl.parse(headers);
        }
        return result;
    }

    public RequestBody body() {
        return this.body;
    }

    public Headers headers() {
        return this.headers;
    }

    public static Headers headersOf(HttpRequest request) {
        return request.headers;
    }

    public String header(String name) {
        // Looks up one header value by name; headers(String) returns every value for that name.
        return headers.getValue(name);
    }

    public String method() {
        return method;
    }

    /** {@link #getHttpUrl} under the name the request-line and chain code call. */
    public HttpUrl httpUrl() {
        return httpUrl;
    }

    /** {@link #headers(String)} under the name the cache's header match calls. */
    public List<String> headerValues(String name) {
        return headers(name);
    }

    /** {@link #getUrlString} under the name {@link Response2#toString} calls. */
    public String urlString() {
        return getUrlString();
    }
}
