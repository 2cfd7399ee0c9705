/*
 * The read side of a BoundedPipe. All state lives on the pipe and is guarded by pipe.lock, which
 * is also the pipe's byte buffer. read blocks until bytes arrive or the pipe closes, and it wakes
 * waiting writers after taking data. close marks the pipe failed so later reads fail.
 */
package app.util;

import java.io.IOException;

public final class PipeSource implements InnerStream {

     public final BoundedPipe pipe;

     public final Timeout3 timeout;

     public PipeSource(BoundedPipe boundedPipe) {
        this.pipe = boundedPipe;
        this.timeout = new Timeout3();
    }

    @Override
    public long read(Buffer3 buffer3, long j) throws IOException {
        // Locks the pipe buffer itself, so readers and writers exclude each other on one monitor.
        synchronized (pipe.lock) {
            if (pipe.failed) {
                throw new IllegalStateException(LiteralDecoder.decode("", (short) (RandomBits.getSeed() ^ 6350)));
            }
            // A while loop, not an if, because a wake-up does not guarantee data is present.
            while (pipe.lock.size() == 0) {
                if (pipe.closed) {
                    // -1 means end of stream, and it is returned only once the buffer is empty and
                    // the pipe is closed. Bytes still buffered after close are read first.
                    return -1L;
                }
                // Waits on pipe.lock while the timeout's limits apply to the wait.
                timeout.waitUntilNotified(pipe.lock);
            }
            long read = pipe.lock.read(buffer3, j);
            // Taking bytes frees space, so writers blocked on a full buffer are woken.
            pipe.lock.notifyAll();
            return read;
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (pipe.lock) {
            // Sets failed, not closed, so any later read throws IllegalStateException. notifyAll
            // wakes threads waiting on the lock.
            pipe.failed = true;
            pipe.lock.notifyAll();
        }
    }

    @Override
    public Timeout3 timeout() {
        return timeout;
    }
}
