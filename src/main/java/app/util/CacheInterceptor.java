/*
 * Sits in a chain of Timeouts and answers a request from an InternalCache, the network, or both.
 * It first looks up a stored candidate and drops it unless CacheStrategy.isCacheable accepts it.
 * An only-if-cached request is answered without the network. Otherwise the request goes out, made
 * conditional on the candidate's ETag and Last-Modified. A 304 merges headers into the cached
 * response. Any other reply replaces the candidate and may be stored while its body is read, or
 * may invalidate the cache entry. The cache is told of each decision through its callbacks.
 */
package app.util;

import java.io.IOException;

/**
 * Serves requests from the cache and writes responses to it. A stored response is revalidated with the server
 * (If-None-Match / If-Modified-Since) unless the request only wants the cache; a 304 answer is served from it.
 */
public final class CacheInterceptor implements ResponseFactory {

    public final InternalCache cache;

    public CacheInterceptor(InternalCache cache) {
        this.cache = cache;
    }

    @Override
    public Response create(Timeouts chain) throws IOException {
        Timeout2 request = chain.request();
        // With no cache configured, the request goes to the network unchanged and nothing is
        // looked up or stored.
        if (cache == null) return chain.proceed(request);
        Response cacheCandidate = cache.onRequest(request);
        // An unusable candidate has its body closed before it is dropped, so it is neither served
        // nor used to revalidate.
        if (cacheCandidate != null && !CacheStrategy.isCacheable(cacheCandidate, request)) {
            CacheUtil.closeQuietly(cacheCandidate.body());
            cacheCandidate = null;
        }
        // Only-if-cached forbids the network, so the answer must come from the candidate or be
        // synthesized here.
        if (request.cacheControl().onlyIfCached()) {
            cache.onError(new CacheStrategy(null, cacheCandidate));
            if (cacheCandidate != null) return cacheCandidate.newBuilder().setCacheResponse(stripBody(cacheCandidate)).build();
            // With no candidate, a 504 with an empty body is built. Its sentAt is -1 because no
            // request was sent.
            return new RequestBuilder3()
                    .setUrl(request)
                    .setBody(ContentTypes.VERSION_1_1)
                    .setStatusCode(504)
                    .setName("Unsatisfiable Request (only-if-cached)")
                    .setMultipart(CacheUtil.EMPTY_RESPONSE)
                    .setSentAt(-1L)
                    .setReceivedAt(System.currentTimeMillis())
                    .build();
        }
        Timeout2 networkRequest = request;
        if (cacheCandidate != null) {
            // Both validators are added when the cached response has them. If it has neither, the
            // rebuilt request goes out unconditionally.
            HeadersBuilder conditional = request.newBuilder();
            String etag = cacheCandidate.header("ETag");
            String lastModified = cacheCandidate.header("Last-Modified");
            if (etag != null) conditional.header("If-None-Match", etag);
            if (lastModified != null) conditional.header("If-Modified-Since", lastModified);
            networkRequest = conditional.build();
        }
        cache.onError(new CacheStrategy(networkRequest, cacheCandidate));
        Response networkResponse = null;
        try {
            networkResponse = chain.proceed(networkRequest);
        } finally {
            // If proceed throws, networkResponse stays null, so the candidate's body is closed
            // here before the exception propagates.
            if (networkResponse == null && cacheCandidate != null) CacheUtil.closeQuietly(cacheCandidate.body());
        }
        if (cacheCandidate != null) {
            // A 304 means the stored body is still current. The cached response is served with the
            // merged headers and the timestamps of the network exchange.
            if (networkResponse.code() == 304) {
                Response response = cacheCandidate.newBuilder()
                        .setHeaders(combine(cacheCandidate.headers(), networkResponse.headers()))
                        .setSentAt(networkResponse.sentRequestAtMillis())
                        .setReceivedAt(networkResponse.receivedResponseAtMillis())
                        .setCacheResponse(stripBody(cacheCandidate))
                        .setNetworkResponse(stripBody(networkResponse))
                        .build();
                // The 304's own body is closed because the cached body is what the caller reads.
                // After that the cache gets onReset and then onPair with the old and the merged
                // response.
                networkResponse.body().close();
                cache.onReset();
                cache.onPair(cacheCandidate, response);
                return response;
            }
            // Any status other than 304 supersedes the candidate, so its body is closed and the
            // network response is used.
            CacheUtil.closeQuietly(cacheCandidate.body());
        }
        Response response = networkResponse.newBuilder()
                .setCacheResponse(stripBody(cacheCandidate))
                .setNetworkResponse(stripBody(networkResponse))
                .build();
        // Storing needs both checks to pass. The response then returned tees its body into the
        // cache as the caller reads it.
        if (HttpHeaderUtil.isCacheable(response) && CacheStrategy.isCacheable(response, networkRequest)) {
            return cacheWritingResponse(cache.onResponse(response), response);
        }
        // A response that is not stored still leads to onSend for methods that
        // HttpMethod.invalidatesCache reports, such as ones that change the resource.
        if (HttpMethod.invalidatesCache(networkRequest.method())) cache.onSend(networkRequest);
        return response;
    }

    /**
     * Makes a body-less copy for the cacheResponse and networkResponse fields, so only the
     * returned response carries a readable body. A null response passes through unchanged.
     */
    private static Response stripBody(Response response) {
        return response != null && response.body() != null
                ? response.newBuilder().setMultipart(null).build() : response;
    }

    /** The response whose body is also written to the cache as it is read. */
    private Response cacheWritingResponse(AbortableSource cacheRequest, Response response) throws IOException {
        // If the cache declines to store, or gives no sink, the response is returned as it is and
        // nothing is written.
        if (cacheRequest == null) return response;
        Sink cacheBodyUnbuffered = cacheRequest.open();
        if (cacheBodyUnbuffered == null) return response;
        Buffer2 source = response.body().source();
        BufferSink cacheBody = Streams2.wrapWriter(cacheBodyUnbuffered);
        // The caller's reads now go through this source, which is given the network source, the
        // cache request and the buffered cache sink. Content type and length are kept from the
        // original response.
        InnerStream cacheWritingSource = new CancelOnErrorSource(this, source, cacheRequest, cacheBody);
        String contentType = response.header("Content-Type");
        long contentLength = response.body().contentLength();
        return response.newBuilder()
                .setMultipart(new StreamedBody(contentType, contentLength, Streams2.wrapReader(cacheWritingSource)))
                .build();
    }

    /** The cached headers updated by the 304's, except the content headers of the cached body. */
    private static Metadata3 combine(Metadata3 cachedHeaders, Metadata3 networkHeaders) {
        // For example, take cached "Content-Type: text/html, Cache-Control: max-age=60" and a 304
        // with "Content-Type: text/plain, Cache-Control: max-age=120". The result is Content-Type
        // text/html and Cache-Control max-age=120.
        HeadersBuilder3 result = new HeadersBuilder3();
        for (int i = 0, size = cachedHeaders.size(); i < size; i++) {
            String fieldName = cachedHeaders.name(i);
            String value = cachedHeaders.value(i);
            // Cached Warning headers whose value starts with "1" are dropped on revalidation.
            // Other warnings follow the rules below.
            if ("Warning".equalsIgnoreCase(fieldName) && value.startsWith("1")) continue;
            // A cached header is kept if it describes the body, if it is hop-by-hop, or if the 304
            // has no header of that name.
            if (isContentSpecificHeader(fieldName) || !isEndToEnd(fieldName) || networkHeaders.get(fieldName) == null) {
                result.addUnchecked(fieldName, value);
            }
        }
        for (int i = 0, size = networkHeaders.size(); i < size; i++) {
            String fieldName = networkHeaders.name(i);
            // From the 304, only end-to-end headers that do not describe the body are added.
            // Content headers always come from the cached response.
            if (!isContentSpecificHeader(fieldName) && isEndToEnd(fieldName)) {
                result.addUnchecked(fieldName, networkHeaders.value(i));
            }
        }
        return result.build();
    }

    /**
     * Returns false, case-insensitively, for the eight hop-by-hop header names listed, and true
     * for every other name.
     */
    static boolean isEndToEnd(String fieldName) {
        return !"Connection".equalsIgnoreCase(fieldName)
                && !"Keep-Alive".equalsIgnoreCase(fieldName)
                && !"Proxy-Authenticate".equalsIgnoreCase(fieldName)
                && !"Proxy-Authorization".equalsIgnoreCase(fieldName)
                && !"TE".equalsIgnoreCase(fieldName)
                && !"Trailers".equalsIgnoreCase(fieldName)
                && !"Transfer-Encoding".equalsIgnoreCase(fieldName)
                && !"Upgrade".equalsIgnoreCase(fieldName);
    }

    /**
     * Returns true for the three headers that describe the stored body, so that the body never
     * gets another response's length, encoding or type.
     */
    static boolean isContentSpecificHeader(String fieldName) {
        return "Content-Length".equalsIgnoreCase(fieldName)
                || "Content-Encoding".equalsIgnoreCase(fieldName)
                || "Content-Type".equalsIgnoreCase(fieldName);
    }
}
