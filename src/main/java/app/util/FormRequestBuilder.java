/*
 * Collects one request through the add methods, then get() assembles it. The URL comes from
 * urlBuilder once any query parameter was added, else from resolving relativeUrl against baseUrl.
 * The body is the one set explicitly, else the form body, else the multipart buffer closed with
 * its final boundary, else an empty body when hasBody. Path parameters must be added before any
 * query parameter, addFormField needs a builder made with isFormEncoded, and addPart one made with
 * isMultipart.
 */
package app.util;

import java.io.IOException;

/**
 * Builds the HTTP request of one service call: the method's relative URL with its path and query parameters
 * resolved against the base URL, its headers, and a body (given, form-encoded or multipart).
 */
public final class FormRequestBuilder {

    /**
     * Characters percent-encoded in every path replacement; addPathParam adds '/' for values that
     * are not pre-encoded, so an unencoded value "a/b" stays inside one segment.
     */
    private static final String PATH_SEGMENT_ALWAYS_ENCODE_SET = " \"<>^`{}|\\?#";

    public final String method;
    public final HttpUrl baseUrl;
    public String relativeUrl;
    /**
     * Created by the first addQueryParam, which also sets relativeUrl to null; from then on
     * addPathParam hits its AssertionError, so path parameters have to come first.
     */
    public HttpUrl.Builder urlBuilder;
    public final HeadersBuilder requestBuilder;
    public final HeadersBuilder3 headersBuilder;
    public MediaType contentType;
    public final boolean hasBody;
    public FormBodyBuilder formBuilder;
    public Buffer3 multipartBody;
    public String multipartBoundary;
    public RequestContent body;

    public FormRequestBuilder(String method, HttpUrl baseUrl, String relativeUrl, Metadata3 headers,
            MediaType contentType, boolean hasBody, boolean isFormEncoded, boolean isMultipart) {
        this.method = method;
        this.baseUrl = baseUrl;
        this.relativeUrl = relativeUrl;
        this.requestBuilder = new HeadersBuilder();
        this.contentType = contentType;
        this.hasBody = hasBody;
        // Starts from the declared headers when there are any, so addHeader and addHeaders append
        // to them rather than replacing them.
        this.headersBuilder = headers != null ? headers.toBuilder() : new HeadersBuilder3();
        if (isFormEncoded) {
            formBuilder = new FormBodyBuilder();
        } else if (isMultipart) {
            multipartBody = new Buffer3();
            // A new random boundary for each request; addPart and get() both write it as the
            // delimiter.
            multipartBoundary = java.util.UUID.randomUUID().toString();
        }
    }

    public void setRelativeUrl(Object relativeUrl) {
        this.relativeUrl = relativeUrl.toString();
    }

    public void addHeader(String name, String value) {
        // Content-Type is matched case-insensitively and kept out of the header list, so get() can
        // attach it to the body instead; a malformed value is rethrown with the value in the
        // message.
        if ("Content-Type".equalsIgnoreCase(name)) {
            try {
                contentType = MediaType.parse(value);
            } catch (IllegalArgumentException e) {
                throw new IllegalArgumentException("Malformed content type: " + value, e);
            }
        } else {
            headersBuilder.addPair(name, value);
        }
    }

    public void addHeaders(Metadata3 headers) {
        headersBuilder.addAll(headers);
    }

    /** Replaces the {name} segment of the relative URL with the value, percent-encoded unless {@code encoded}. */
    public void addPathParam(String name, String value, boolean encoded) {
        if (relativeUrl == null) throw new AssertionError();
        // '/' joins the encode set only when encoded is false, so a pre-encoded value may carry
        // slashes into the path.
        String replacement = HttpUrl.canonicalize(value, PATH_SEGMENT_ALWAYS_ENCODE_SET + (encoded ? "" : "/"),
                encoded, false, false, true, null);
        // Replaces every occurrence of {name}, not just the first.
        String newRelativeUrl = relativeUrl.replace("{" + name + "}", replacement);
        // Rejects a value that creates a "." or ".." segment the template did not already have:
        // "users/{id}" with id ".." gives "users/..", which matches while the template does not,
        // so it throws.
        if (newRelativeUrl.matches(".*(^|/)\\.{1,2}(/|$).*") && !relativeUrl.matches(".*(^|/)\\.{1,2}(/|$).*")) {
            throw new IllegalArgumentException("@Path parameters shouldn't perform path traversal ('.' or '..'): " + value);
        }
        relativeUrl = newRelativeUrl;
    }

    public void addQueryParam(String name, String value, boolean encoded) {
        // On the first query parameter the relative URL is resolved into a builder; a null builder
        // means it could not be resolved. Setting relativeUrl to null makes later calls reuse this
        // builder.
        if (relativeUrl != null) {
            urlBuilder = baseUrl.newBuilder(relativeUrl);
            if (urlBuilder == null) {
                throw new IllegalArgumentException("Malformed URL. Base: " + baseUrl + ", Relative: " + relativeUrl);
            }
            relativeUrl = null;
        }
        if (encoded) {
            urlBuilder.addEncodedQueryParameter(name, value);
        } else {
            urlBuilder.addQueryParameter(name, value);
        }
    }

    public void addFormField(String name, String value, boolean encoded) {
        if (encoded) {
            formBuilder.addEncodedParam(name, value);
        } else {
            formBuilder.addParam(name, value);
        }
    }

    /** Adds a multipart part with its own headers. */
    public void addPart(Metadata3 headers, RequestContent body) throws IOException {
        // Each part is written as "--boundary" CRLF, its own headers, Content-Type and
        // Content-Length when known, a blank line, the body, then CRLF. A 5-byte text/plain body
        // "hello" gives "--B\r\nContent-Type: text/plain\r\nContent-Length: 5\r\n\r\nhello\r\n".
        multipartBody.writeUtf8("--").writeUtf8(multipartBoundary).writeUtf8("\r\n");
        if (headers != null) {
            for (int i = 0; i < headers.size(); i++) {
                multipartBody.writeUtf8(headers.name(i)).writeUtf8(": ").writeUtf8(headers.value(i)).writeUtf8("\r\n");
            }
        }
        MediaType partType = body.contentType();
        if (partType != null) multipartBody.writeUtf8("Content-Type: ").writeUtf8(partType.toString()).writeUtf8("\r\n");
        long partLength = body.contentLength();
        // A length of -1 means unknown, so no Content-Length line is written.
        if (partLength != -1) multipartBody.writeUtf8("Content-Length: ").writeDecimalLong(partLength).writeUtf8("\r\n");
        multipartBody.writeUtf8("\r\n");
        body.writeTo(multipartBody);
        multipartBody.writeUtf8("\r\n");
    }

    /** Adds a prepared multipart part: its headers and its body. */
    public void writeValue(ParentedValue part) {
        try {
            addPart(part.getParent(), part.getValue());
        } catch (IOException e) {
            // writeValue declares no checked exceptions, so an IOException from addPart is
            // rethrown unchecked.
            throw new java.io.UncheckedIOException(e);
        }
    }

    public <T> void addTag(Class<T> cls, T value) {
        requestBuilder.tag(cls, value);
    }

    public void setBody(RequestContent body) {
        this.body = body;
    }

    /** The request builder with URL, headers and body set. */
    public HeadersBuilder get() {
        HttpUrl url;
        HttpUrl.Builder urlBuilder = this.urlBuilder;
        if (urlBuilder != null) {
            url = urlBuilder.build();
        } else {
            url = baseUrl.resolve(relativeUrl);
            if (url == null) {
                throw new IllegalArgumentException("Malformed URL. Base: " + baseUrl + ", Relative: " + relativeUrl);
            }
        }
        RequestContent body = this.body;
        if (body == null) {
            if (formBuilder != null) {
                body = formBuilder.build();
            } else if (multipartBody != null) {
                // Appends the closing delimiter "--boundary--", then reads the whole buffer into
                // the body with a multipart/form-data type that names the boundary.
                multipartBody.writeUtf8("--").writeUtf8(multipartBoundary).writeUtf8("--\r\n");
                body = RequestContent.create(new MediaType("multipart/form-data; boundary=" + multipartBoundary,
                        "multipart", "form-data", null), multipartBody.readByteString());
            } else if (hasBody) {
                // A method that needs a body but was given none sends zero bytes instead of null.
                body = RequestContent.create(null, new byte[0]);
            }
        }
        MediaType contentType = this.contentType;
        // With a body, the declared type replaces the body's own type; without one, it is sent as
        // a plain header.
        if (contentType != null) {
            if (body != null) {
                body = new ContentTypeOverridingBody(body, contentType);
            } else {
                headersBuilder.addPair("Content-Type", contentType.toString());
            }
        }
        return requestBuilder.url(url).headers(headersBuilder.build()).method(method, body);
    }

    /** A body sent with the Content-Type that the service method declares. */
    static final class ContentTypeOverridingBody extends RequestContent {
        /**
         * Only the content type changes; the length and bytes come from the wrapped body.
         */
        private final RequestContent delegate;
        private final MediaType contentType;

        ContentTypeOverridingBody(RequestContent delegate, MediaType contentType) {
            this.delegate = delegate;
            this.contentType = contentType;
        }

        @Override
        public MediaType contentType() {
            return contentType;
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferSink sink) throws IOException {
            delegate.writeTo(sink);
        }
    }
}
