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

    public HttpRequest(RequestBuilder builder) {
        this.httpUrl = RequestBuilder.httpUrlOf(builder);
        this.method = RequestBuilder.methodOf(builder);
        this.headers = RequestBuilder.headersOf(builder).build();
        this.body = RequestBuilder.bodyOf(builder);
        this.tag = RequestBuilder.tagOf(builder) != null ? RequestBuilder.tagOf(builder) : this;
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

    public HttpRequest(RequestBuilder builder, RequestAccess access) {
        this(builder);
    }

    public static String methodOf(HttpRequest request) {
        return request.method;
    }

    public static Object tagOf(HttpRequest request) {
        return request.tag;
    }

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

    public RequestBuilder newBuilder() {
        return new RequestBuilder(this, null);
    }

    public static HttpUrl httpUrlOf(HttpRequest request) {
        return request.httpUrl;
    }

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
        return headers.getValue(name);
    }

    public String method() {
        return method;
    }
}
