package app.util;

/**
 * The builder of the older client generation's {@link HttpRequest} (that generation names it
 * {@code RequestBuilder}, the report builder's name here): {@link HttpRequest#newBuilder} starts one from a
 * request, with its URL, method, headers, body and tag.
 */
public final class HttpRequestBuilder {
    public HttpUrl httpUrl;
    public String method;
    public HeaderTarget headers;
    public RequestBody body;
    public Object tag;

    public HttpRequestBuilder(HttpRequest request, RequestAccess access) {
        this.httpUrl = request.httpUrl;
        this.method = request.method;
        this.body = request.body;
        this.tag = request.tag;
        this.headers = new HeaderTarget();
        for (int i = 0, size = request.headers.size(); i < size; i++) {
            this.headers.add(request.headers.name(i), request.headers.value(i));
        }
    }

    public static HttpUrl httpUrlOf(HttpRequestBuilder builder) {
        return builder.httpUrl;
    }

    public static String methodOf(HttpRequestBuilder builder) {
        return builder.method;
    }

    public static HeaderTarget headersOf(HttpRequestBuilder builder) {
        return builder.headers;
    }

    public static RequestBody bodyOf(HttpRequestBuilder builder) {
        return builder.body;
    }

    public static Object tagOf(HttpRequestBuilder builder) {
        return builder.tag;
    }

    /** Sets {@code name} to {@code value} alone, dropping the values it had. */
    public HttpRequestBuilder header(String name, String value) {
        for (int i = headers.namesAndValues.size() - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(headers.namesAndValues.get(i))) {
                headers.namesAndValues.remove(i + 1);
                headers.namesAndValues.remove(i);
            }
        }
        headers.add(name, value);
        return this;
    }

    public HttpRequest build() {
        return new HttpRequest(this);
    }
}
