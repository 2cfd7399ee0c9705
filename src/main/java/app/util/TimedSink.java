/*
 * Brackets every delegate call between timeout.enter() and timeout.throwIfTimedOut(...), and
 * passes any IOException from the delegate through timeout.intercept before rethrowing it. write
 * cuts the request into chunks and enters the timeout once per chunk, while flush and close make
 * one bracketed call each.
 */
package app.util;

import java.io.IOException;

/** A sink whose writes, flushes and close run inside a {@link Timeout}. */
public class TimedSink implements Sink {

    public final Timeout timeout;
    public final Sink sink;

    public TimedSink(Timeout timeout, Sink sink) {
        this.timeout = timeout;
        this.sink = sink;
    }

    @Override
    public void write(Buffer3 source, long byteCount) throws IOException {
        BufferUtil.checkOffsetAndCount(source.size, 0, byteCount);
        while (byteCount > 0L) {
            long toWrite = 0L;
            // Sums the readable bytes of whole segments from the head until the total reaches
            // TIMEOUT_WRITE_SIZE or covers byteCount, so a chunk may pass that size by part of a
            // segment. For example, byteCount 100 with a 300-byte head segment sums to 300, which
            // is then clamped to 100.
            for (BufferSegment s = source.head; toWrite < Timeout.TIMEOUT_WRITE_SIZE; s = s.next) {
                toWrite += s.limit - s.pos;
                if (toWrite >= byteCount) {
                    toWrite = byteCount;
                    break;
                }
            }
            // Stays false if the delegate throws, so throwIfTimedOut receives true only after the
            // chunk was fully written.
            boolean throwOnTimeout = false;
            timeout.enter();
            try {
                sink.write(source, toWrite);
                byteCount -= toWrite;
                throwOnTimeout = true;
            } catch (IOException e) {
                throw timeout.intercept(e);
            } finally {
                timeout.throwIfTimedOut(throwOnTimeout);
            }
        }
    }

    @Override
    public void flush() throws IOException {
        boolean throwOnTimeout = false;
        timeout.enter();
        try {
            sink.flush();
            throwOnTimeout = true;
        } catch (IOException e) {
            throw timeout.intercept(e);
        } finally {
            timeout.throwIfTimedOut(throwOnTimeout);
        }
    }

    @Override
    public void close() throws IOException {
        boolean throwOnTimeout = false;
        timeout.enter();
        try {
            sink.close();
            throwOnTimeout = true;
        } catch (IOException e) {
            throw timeout.intercept(e);
        } finally {
            timeout.throwIfTimedOut(throwOnTimeout);
        }
    }

    @Override
    public Timeout3 timeout() {
        return timeout;
    }

    @Override
    public String toString() {
        return "AsyncTimeout.sink(" + sink + ")";
    }
}
