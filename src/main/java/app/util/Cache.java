/*
 * Keeps whole response bodies in an access-ordered LinkedHashMap keyed by the URL's text, and
 * tracks their total byte size against maxSize. handleResponse hands out a sink that gathers a GET
 * body into a buffer and stores it on close. handleRequest rebuilds a response from a stored
 * entry. Requests whose method HttpMethod.invalidatesCache flags drop the entry for their URL. The
 * synchronized methods share the map, size and counters under this object's lock.
 */
package app.util;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** An in-memory HTTP response cache, bounded by the bytes of the bodies it holds (least recently used go first). */
public final class Cache {

    public final long maxSize;
    public long size;
    public int requestCount;
    public int networkCount;
    public int hitCount;
    /**
     * The true flag orders iteration by access, so get and put move an entry to the end, and the
     * iterator in store meets the least recently used entry first.
     */
    public final LinkedHashMap<String, Entry> entries = new LinkedHashMap<>(16, 0.75f, true);

    public final InternalCache internalCache = new CallbackBridge2(this);

    public Cache(long maxSize) {
        this.maxSize = maxSize;
    }

    public static String key(HttpUrl url) {
        return url.toString();
    }

    synchronized Response handleRequest(Timeout2 request) {
        Entry entry = entries.get(key(request.url()));
        // A hit needs both the same URL and the same method; otherwise null is returned and
        // nothing is served from here.
        if (entry == null || !entry.method.equals(request.method())) return null;
        String contentType = entry.response.header("Content-Type");
        // Each hit gets a new body over the stored bytes, with the saved Content-Type parsed back
        // into a media type, or none when that header is absent.
        return entry.response.newBuilder()
                .setUrl(request)
                .setMultipart(ContentBody.create(contentType != null ? MediaType.parseOrNull(contentType) : null, entry.body))
                .build();
    }

    AbortableSource handleResponse(final Response response) {
        String method = response.request().method();
        // For flagged methods, any entry for the URL is removed and nothing is stored.
        if (HttpMethod.invalidatesCache(method)) {
            handleSend(response.request());
            return null;
        }
        // Only GET responses are kept, and not those that HttpHeaderUtil.listsSpecialField picks
        // out.
        if (!method.equals("GET") || HttpHeaderUtil.listsSpecialField(response)) return null;
        final Buffer3 body = new Buffer3();
        return new AbortableSource() {
            boolean done;

            @Override
            public Sink open() {
                return new Sink() {
                    @Override
                    public void write(Buffer3 source, long byteCount) {
                        body.write(source, byteCount);
                    }

                    @Override
                    public void flush() {
                    }

                    @Override
                    public Timeout3 timeout() {
                        return Timeout3.NONE;
                    }

                    @Override
                    public void close() {
                        // done makes close store at most once, and an earlier abort stops it from
                        // storing at all.
                        if (done) return;
                        done = true;
                        // The body is stored only when the sink is closed, so a write that never
                        // finishes leaves the cache as it was.
                        store(new Entry(method, stored(response), body.readByteArray()));
                    }
                };
            }

            @Override
            public void abort() {
                done = true;
            }
        };
    }

    /** The headers of {@code response} alone: a served copy names this one as its cache response. */
    static Response stored(Response response) {
        // Clearing the body and the network, cache and prior links means the stored copy carries
        // none of them.
        return response.newBuilder().setMultipart(null).setNetworkResponse(null).setCacheResponse(null)
                .setPriorResponse(null).build();
    }

    synchronized void store(Entry entry) {
        Entry previous = entries.put(key(entry.response.request().url()), entry);
        // A replaced entry's bytes are subtracted before the new ones are added, so size stays the
        // sum of the stored bodies.
        if (previous != null) size -= previous.body.length;
        size += entry.body.length;
        // Evicts from the least recently used end until the total is within maxSize; the entry
        // just stored is last, so it is removed only if it still exceeds the limit once all the
        // others are gone.
        for (Iterator<Map.Entry<String, Entry>> i = entries.entrySet().iterator(); size > maxSize && i.hasNext(); ) {
            size -= i.next().getValue().body.length;
            i.remove();
        }
    }

    synchronized void handleSend(Timeout2 request) {
        Entry removed = entries.remove(key(request.url()));
        if (removed != null) size -= removed.body.length;
    }

    synchronized void handlePair(Response cached, Response network) {
        Entry entry = entries.get(key(cached.request().url()));
        if (entry != null) {
            // Keeps the stored body but takes the network response's headers; size is unchanged
            // because the body is the same.
            entries.put(key(cached.request().url()),
                    new Entry(entry.method, stored(network), entry.body));
        }
    }

    synchronized void handleReset() {
        // Only hitCount grows here; requestCount is left alone.
        hitCount++;
    }

    synchronized void handleError(CacheStrategy strategy) {
        requestCount++;
        // A strategy with a network request counts toward networkCount, and one with only a cached
        // response counts as a hit; requestCount grows either way, and when both are null neither
        // count moves.
        if (strategy.request != null) networkCount++;
        else if (strategy.response != null) hitCount++;
    }

    public synchronized int hitCount() {
        return hitCount;
    }

    public synchronized int networkCount() {
        return networkCount;
    }

    public synchronized int requestCount() {
        return requestCount;
    }

    /** A stored response: its headers and its whole body. */
    static final class Entry {
        final String method;
        final Response response;
        final byte[] body;

        Entry(String method, Response response, byte[] body) {
            this.method = method;
            this.response = response;
            this.body = body;
        }
    }
}
