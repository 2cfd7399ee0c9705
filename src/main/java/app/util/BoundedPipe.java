/*
 * Connects a Sink-side writer and an InnerStream-side reader through a shared Buffer3 that also
 * serves as the monitor for all state changes. The constructor requires a positive capacity. write
 * hands the pipe to an external sink by repeatedly moving whatever is buffered into that sink,
 * flushing or closing it each time. Once it finds the buffer empty, it records the sink as writer
 * and returns.
 */
package app.util;

import java.io.IOException;

import javax.annotation.Nullable;

public final class BoundedPipe {
    public final long capacity;
    @Nullable
    public Sink writer;
    public boolean closed;
    public boolean failed;

    public final Buffer3 lock = new Buffer3();
    public final Sink sink = new PipeSink(this);
    public final InnerStream source = new PipeSource(this);

    public static Sink writerOf(BoundedPipe pipe) {
        return pipe.writer;
    }

    public BoundedPipe(long capacity) {
        // Any capacity below 1, including zero and negative values, is rejected with an
        // IllegalArgumentException whose message ends with the offending value.
        if (capacity >= 1) {
            this.capacity = capacity;
            return;
        }
        StringBuilder builder = new StringBuilder();
        short s = (short) (PipeKeySource.key() ^ 20410);
        short s1 = (short) (PipeKeySource.key() ^ 459);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            Utf8Category utf8Kind = Utf8Category.kindOf(nextChar);
            int encodeValue = utf8Kind.encodeValue(nextChar);
            short[] sArr = ShortTable.table;
            iArr[i] = utf8Kind.decodeValue(encodeValue - (sArr[i % sArr.length] ^ ((i * s1) + s)));
            i++;
        }
        throw new IllegalArgumentException(builder.append(new String(iArr, 0, i)).append(capacity).toString());
    }

    public final InnerStream source() {
        return source;
    }

    public final Sink sink() {
        return sink;
    }

    public void write(Sink innerSink) throws IOException {
        while (true) {
            Buffer3 foldedBuffer;
            boolean z;
            // The check-and-take step runs under lock, so no other thread holding the lock can
            // change the buffer between the emptiness test and the copy.
            synchronized (lock) {
                // Once a writer is installed, any further call fails with IllegalStateException.
                if (this.writer != null) {
                    short keyExchangeAlgorithm = (short) (SeededRandom.nextInt() ^ -24526);
                    int[] iArr = new int["".length()];
                    CharCursor charCursor = new CharCursor("");
                    int i = 0;
                    while (charCursor.hasNext()) {
                        int nextChar2 = charCursor.nextChar();
                        Utf8Category utf8Kind = Utf8Category.kindOf(nextChar2);
                        iArr[i] = utf8Kind.decodeValue(utf8Kind.encodeValue(nextChar2) - (keyExchangeAlgorithm ^ i));
                        i++;
                    }
                    throw new IllegalStateException(new String(iArr, 0, i));
                } else if (lock.exhausted()) {
                    failed = true;
                    writer = innerSink;
                    return;
                } else {
                    // closed is sampled while the lock is held, so the sink is closed only if the
                    // pipe was already closed when this batch was taken.
                    z = closed;
                    foldedBuffer = new Buffer3();
                    // Moving all lock.size bytes into a private buffer empties the shared one, and
                    // notifyAll wakes any threads waiting on the lock.
                    foldedBuffer.write(lock, lock.size);
                    lock.notifyAll();
                }
            }
            // The sink is written outside the lock so slow I/O does not block other pipe users;
            // the loop then rechecks for data that arrived meanwhile.
            try {
                innerSink.write(foldedBuffer, foldedBuffer.size);
                if (z) {
                    innerSink.close();
                } else {
                    innerSink.flush();
                }
            } catch (Throwable th2) {
                // On any failure, the pipe is marked failed and waiters are woken before the error
                // is rethrown.
                synchronized (lock) {
                    failed = true;
                    lock.notifyAll();
                }
                throw th2;
            }
        }
    }
}
