/*
 * Collects the parts of a Timeout2 request through chained setters that return this builder, then
 * build hands the builder itself to the Timeout2 constructor. A new builder starts as a GET with
 * empty headers and no URL, while the copy constructor starts from an existing request's fields.
 * URL strings are normalized before parsing, the method and body are checked against each other,
 * and tags are kept per class in insertion order. setUrl, setHeader and append forward to url,
 * header and addHeader.
 */
package app.util;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/** Builds a {@link Timeout2} request: URL, method, headers, body and tags. */
public class HeadersBuilder {

    public HttpUrl url;
    public String method;
    public HeadersBuilder3 headers;
    public RequestContent body;
    public Map<Class<?>, Object> tags = new LinkedHashMap<>();

    public HeadersBuilder() {
        this.method = "GET";
        this.headers = new HeadersBuilder3();
    }

    public HeadersBuilder(Timeout2 request) {
        this.url = request.url;
        this.method = request.method;
        this.body = request.body;
        // Tags go into a fresh map, so tag changes made here leave the source request's map as it
        // was.
        this.tags = new LinkedHashMap<>(request.tags);
        this.headers = request.headers.toBuilder();
    }

    public HeadersBuilder url(HttpUrl url) {
        if (url == null) throw new NullPointerException("url == null");
        this.url = url;
        return this;
    }

    /** Sets the URL; ws: and wss: become http: and https:. */
    public HeadersBuilder url(String url) {
        if (url == null) throw new NullPointerException("url == null");
        if (url.regionMatches(true, 0, "ws:", 0, 3)) {
            url = "http:" + url.substring(3);
        } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
            url = "https:" + url.substring(4);
        }
        return url(HttpUrl.get(url));
    }

    public HeadersBuilder url(URL url) {
        return url(url.toString());
    }

    public HeadersBuilder setUrl(String url) {
        return url(url);
    }

    public HeadersBuilder setUrl(HttpUrl url) {
        return url(url);
    }

    /** Sets the header {@code name} to {@code value}, replacing its other values. */
    public HeadersBuilder header(String name, String value) {
        headers.set(name, value);
        return this;
    }

    public HeadersBuilder setHeader(String name, String value) {
        return header(name, value);
    }

    public HeadersBuilder addHeader(String name, String value) {
        headers.addPair(name, value);
        return this;
    }

    public HeadersBuilder append(String name, String value) {
        return addHeader(name, value);
    }

    public HeadersBuilder removeHeader(String name) {
        headers.removeAll(name);
        return this;
    }

    public HeadersBuilder headers(Metadata3 headers) {
        this.headers = headers.toBuilder();
        return this;
    }

    public HeadersBuilder cacheControl(CacheControl cacheControl) {
        String value = cacheControl.toString();
        // An empty directive string removes any Cache-Control header rather than sending one with
        // an empty value.
        if (value.isEmpty()) return removeHeader("Cache-Control");
        return header("Cache-Control", value);
    }

    public HeadersBuilder get() {
        return method("GET", null);
    }

    public HeadersBuilder head() {
        return method("HEAD", null);
    }

    public HeadersBuilder post(RequestContent body) {
        return method("POST", body);
    }

    public HeadersBuilder delete(RequestContent body) {
        return method("DELETE", body);
    }

    public HeadersBuilder put(RequestContent body) {
        return method("PUT", body);
    }

    public HeadersBuilder patch(RequestContent body) {
        return method("PATCH", body);
    }

    public HeadersBuilder method(String method, RequestContent body) {
        if (method == null) throw new NullPointerException("method == null");
        if (method.isEmpty()) throw new IllegalArgumentException("method.length() == 0");
        // Both checks run before any field is assigned, so a rejected call leaves the builder's
        // previous method and body unchanged.
        if (body != null && !HttpMethod.permitsRequestBody(method)) {
            throw new IllegalArgumentException("method " + method + " must not have a request body.");
        }
        if (body == null && HttpMethod.requiresRequestBody(method)) {
            throw new IllegalArgumentException("method " + method + " must have a request body.");
        }
        this.method = method;
        this.body = body;
        return this;
    }

    public HeadersBuilder tag(Object tag) {
        // Stores the tag under Object.class, so a later untyped tag replaces it.
        return tag(Object.class, tag);
    }

    public <T> HeadersBuilder tag(Class<? super T> type, T tag) {
        // Tags are keyed by the class passed, not the tag's runtime class; a null tag removes that
        // key, and type.cast throws ClassCastException when the tag is not of that type.
        if (tag == null) {
            tags.remove(type);
        } else {
            tags.put(type, type.cast(tag));
        }
        return this;
    }

    public Timeout2 build() {
        // build fails with IllegalStateException until a URL has been set, since neither
        // constructor path guarantees one.
        if (url == null) throw new IllegalStateException("url == null");
        return new Timeout2(this);
    }

    @Override
    public String toString() {
        return method + " " + url;
    }
}
