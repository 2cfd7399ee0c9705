/*
 * Wraps a response source so every chunk read is also copied into a cache sink. The sink is closed
 * at end of stream, and the cache write is aborted if reading fails or the body closes early. The
 * completed flag makes sure only one of close or abort happens.
 */
package app.util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class CancelOnErrorSource implements InnerStream {
    public final CacheInterceptor call;
    public boolean completed;
    public final BufferSink cacheSink;
    public final AbortableSource exchange;
    public final Buffer2 source;

    public CancelOnErrorSource(CacheInterceptor call2, Buffer2 source2, AbortableSource exchange2, BufferSink cacheSink2) {
        this.call = call2;
        this.source = source2;
        this.exchange = exchange2;
        this.cacheSink = cacheSink2;
    }

    @Override
    public long read(Buffer3 sink, long byteCount) throws IOException {
        long bytesRead;
        try {
            bytesRead = this.source.read(sink, byteCount);
        } catch (IOException e) {
            if (!this.completed) {
                this.completed = true;
                this.exchange.abort();
            }
            throw e;
        }
        if (bytesRead == -1) {
            if (!this.completed) {
                this.completed = true;
                this.cacheSink.close();
            }
            return -1;
        }
        // The new bytes sit at the end of sink, so copying starts at size minus bytesRead; with
        // sink size 100 after reading 30, offsets 70 to 99 are copied.
        sink.copyTo(this.cacheSink.buffer(), sink.size() - bytesRead, bytesRead);
        this.cacheSink.emitCompleteSegments();
        return bytesRead;
    }

    @Override
    public Timeout3 timeout() {
        return this.source.timeout();
    }

    @Override
    public void close() throws IOException {
        // An early close first tries to drain the rest within 100 ms; only when skipAll returns
        // false is the partial cache entry aborted.
        if (!this.completed && !CacheUtil.skipAll(this, 100, TimeUnit.MILLISECONDS)) {
            this.completed = true;
            this.exchange.abort();
        }
        this.source.close();
    }
}
