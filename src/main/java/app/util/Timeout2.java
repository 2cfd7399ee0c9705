/*
 * Each accessor pair (url/getUrl, method/getMethod, headers/getHeaders, body/getBody) returns the
 * same final field, and header, getHeader and getValue all return headers.get(name). Everything is
 * taken from a HeadersBuilder at construction except cacheControl, which is filled on first use.
 * newBuilder and toBuilder both start a new HeadersBuilder from this request.
 */
package app.util;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** An HTTP request: URL, method, headers and an optional body. Immutable; see {@link HeadersBuilder}. */
public final class Timeout2 {

    public final HttpUrl url;
    public final String method;
    public final Metadata3 headers;
    public final RequestContent body;
    public final Map<Class<?>, Object> tags;
    public volatile CacheControl cacheControl;

    public Timeout2(HeadersBuilder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = builder.headers.build();
        this.body = builder.body;
        // Copies the builder's tags into a new LinkedHashMap before wrapping it. Later changes to
        // the builder's map therefore don't reach this request, and insertion order is kept for
        // toString.
        this.tags = Collections.unmodifiableMap(new LinkedHashMap<>(builder.tags));
    }

    public HttpUrl url() {
        return url;
    }

    public HttpUrl getUrl() {
        return url;
    }

    public String method() {
        return method;
    }

    public String getMethod() {
        return method;
    }

    public Metadata3 headers() {
        return headers;
    }

    public Metadata3 getHeaders() {
        return headers;
    }

    public String header(String name) {
        return headers.get(name);
    }

    public String getHeader(String name) {
        return headers.get(name);
    }

    public String getValue(String name) {
        return headers.get(name);
    }

    public List<String> headers(String name) {
        return headers.values(name);
    }

    public RequestContent body() {
        return body;
    }

    public RequestContent getBody() {
        return body;
    }

    public Object tag() {
        // Only finds a tag stored under the Object.class key.
        return tag(Object.class);
    }

    public <T> T tag(Class<? extends T> type) {
        // A missing tag gives null, since Class.cast passes null through; a stored value that
        // isn't an instance of type throws ClassCastException.
        return type.cast(tags.get(type));
    }

    public HeadersBuilder newBuilder() {
        return new HeadersBuilder(this);
    }

    public HeadersBuilder toBuilder() {
        return newBuilder();
    }

    /** The cache directives of this request's headers, parsed once. */
    public CacheControl cacheControl() {
        CacheControl result = cacheControl;
        // Two threads may both see null and parse; each stores a result parsed from the same
        // headers, and the volatile field publishes it.
        return result != null ? result : (cacheControl = CacheControl.parse(headers));
    }

    public boolean isHttps() {
        return url.isHttps();
    }

    @Override
    public String toString() {
        return "Request{method=" + method + ", url=" + url + ", tags=" + tags + '}';
    }
}
