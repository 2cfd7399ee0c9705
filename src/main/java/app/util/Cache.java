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
    public final LinkedHashMap<String, Entry> entries = new LinkedHashMap<>(16, 0.75f, true);

    public final InternalCache internalCache = new InternalCache() {
        @Override
        public Response get(Timeout2 request) {
            return Cache.this.get(request);
        }

        @Override
        public AbortableSource put(Response response) {
            return Cache.this.put(response);
        }

        @Override
        public void remove(Timeout2 request) {
            Cache.this.remove(request);
        }

        @Override
        public void update(Response cached, Response network) {
            Cache.this.update(cached, network);
        }

        @Override
        public void trackConditionalCacheHit() {
            synchronized (Cache.this) {
                hitCount++;
            }
        }

        @Override
        public void trackResponse(boolean fromNetwork, boolean fromCache) {
            synchronized (Cache.this) {
                requestCount++;
                if (fromNetwork) networkCount++;
                else if (fromCache) hitCount++;
            }
        }
    };

    public Cache(long maxSize) {
        this.maxSize = maxSize;
    }

    public static String key(HttpUrl url) {
        return url.toString();
    }

    synchronized Response get(Timeout2 request) {
        Entry entry = entries.get(key(request.url()));
        if (entry == null || !entry.method.equals(request.method())) return null;
        String contentType = entry.response.header("Content-Type");
        return entry.response.newBuilder()
                .setUrl(request)
                .setMultipart(ContentBody.create(contentType != null ? MediaType.parseOrNull(contentType) : null, entry.body))
                .build();
    }

    AbortableSource put(final Response response) {
        String method = response.request().method();
        if (HttpMethod.invalidatesCache(method)) {
            remove(response.request());
            return null;
        }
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
                        if (done) return;
                        done = true;
                        store(new Entry(method, response.newBuilder().setMultipart(null).build(), body.readByteArray()));
                    }
                };
            }

            @Override
            public void abort() {
                done = true;
            }
        };
    }

    synchronized void store(Entry entry) {
        Entry previous = entries.put(key(entry.response.request().url()), entry);
        if (previous != null) size -= previous.body.length;
        size += entry.body.length;
        for (Iterator<Map.Entry<String, Entry>> i = entries.entrySet().iterator(); size > maxSize && i.hasNext(); ) {
            size -= i.next().getValue().body.length;
            i.remove();
        }
    }

    synchronized void remove(Timeout2 request) {
        Entry removed = entries.remove(key(request.url()));
        if (removed != null) size -= removed.body.length;
    }

    synchronized void update(Response cached, Response network) {
        Entry entry = entries.get(key(cached.request().url()));
        if (entry != null) {
            entries.put(key(cached.request().url()),
                    new Entry(entry.method, network.newBuilder().setMultipart(null).build(), entry.body));
        }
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
