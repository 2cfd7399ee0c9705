/*
 * Write end of a bounded in-memory pipe. All pipe state is guarded by the monitor of the pipe's
 * lock buffer. write copies bytes into that buffer in chunks no larger than the free capacity,
 * waits while it is full and wakes waiting threads after each chunk. If the pipe has another sink
 * attached as its writer, the remaining bytes go straight to that sink. flush and close follow the
 * same rule: forward to the attached sink if there is one, else fail if the pipe has failed with
 * bytes still buffered. Calls to an attached sink happen after the lock is released, bracketed by
 * timeout.enter and exit.
 */
package app.util;

import java.io.IOException;

public final class PipeSink implements Sink {
    public final BoundedPipe pipe;
    /**
     * This sink's own timeout; it limits the waits while the buffer is full and is what timeout()
     * returns.
     */
    public final TimeoutTracker timeout;

    public PipeSink(BoundedPipe pipe2) {
        this.pipe = pipe2;
        this.timeout = new TimeoutTracker();
    }

    @Override // app.util.Sink
    public void write(Buffer3 source, long byteCount) throws IOException {
        // The target sink is picked while holding the lock but written to after releasing it, so a
        // slow sink cannot hold up other users of the pipe.
        Sink delegate = null;
        Buffer3 buffer = this.pipe.lock;
        synchronized (buffer) {
            if (!this.pipe.closed) {
                // Loops until every requested byte is placed; byteCount shrinks by each chunk.
                while (byteCount > 0) {
                    // Checked again on every pass, because a writer may be attached while this
                    // thread waits for space.
                    if (BoundedPipe.writerOf(this.pipe) == null) {
                        if (!this.pipe.failed) {
                            // Free space. For example, with capacity 8192 and 8000 bytes buffered,
                            // 192 are free; writing 500 stores 192, leaves 308, and the next pass
                            // waits for room.
                            long bytesNeeded = this.pipe.capacity - buffer.size();
                            if (bytesNeeded != 0) {
                                long byteCount2 = Math.min(bytesNeeded, byteCount);
                                buffer.write(source, byteCount2);
                                byteCount -= byteCount2;
                                // Wakes threads waiting on the buffer so they can take the new
                                // bytes.
                                buffer.notifyAll();
                            } else {
                                // Buffer full: waits on the buffer's monitor through the tracker,
                                // which releases the lock while waiting, then loops to check
                                // again.
                                this.timeout.waitFor(buffer);
                            }
                        } else {
                            String message = CryptoUtils.decodeWithOffset("",
                                    (short) (ConfigSeedSource.getSeed() ^ 0xffffe927), (short) (ConfigSeedSource.getSeed() ^ 0xffffb46c));
                            // Once the pipe has failed, a writer gets an IOException instead of
                            // blocking.
                            throw new IOException(message);
                        }
                    } else {
                        // Hand the remaining bytes to the attached sink
                        delegate = BoundedPipe.writerOf(this.pipe);
                        // Leaves the loop with byteCount holding only the bytes not yet buffered,
                        // so the attached sink receives just the remainder.
                        break;
                    }
                }
            } else {
                short s = (short) (MersenneTwister.getSeedInt() ^ 0xffffdae9);
                short s2 = (short) (MersenneTwister.getSeedInt() ^ 0xffffc67e);
                // Decode the exception message
                int[] decoded = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(ch);
                    decoded[i] = category.decodeValue(category.encodeValue(ch) - (s + i) + s2);
                    i++;
                }
                // Writing to a closed pipe raises IllegalStateException rather than IOException.
                throw new IllegalStateException(new String(decoded, 0, i));
            }
        }
        if (delegate != null) {
            this.timeout.enter(delegate.timeout());
            try {
                delegate.write(source, byteCount);
            } finally {
                // exit runs in finally, so the tracker is restored even if the target's write
                // throws.
                this.timeout.exit();
            }
        }
    }

    @Override // app.util.Sink
    public void flush() throws IOException {
        Sink sink = null;
        Buffer3 buffer = this.pipe.lock;
        synchronized (buffer) {
            // Flushing a closed pipe raises IllegalStateException.
            if (this.pipe.closed) {
                short s = (short) (MersenneTwister.getSeedInt() ^ 0xffffd132);
                // Decode the exception message
                int[] decoded = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(ch);
                    decoded[i] = category.decodeValue(category.encodeValue(ch) - (s ^ i));
                    i++;
                }
                throw new IllegalStateException(new String(decoded, 0, i));
            }
            if (BoundedPipe.writerOf(this.pipe) != null) {
                sink = BoundedPipe.writerOf(this.pipe);
            } else if (this.pipe.failed && this.pipe.lock.size() > 0) {
                short s = (short) (SeedProvider.seedValue() ^ 0xffffb6f5);
                short seedValue = (short) (SeedProvider.seedValue() ^ 0xfffff746);
                // Decode the exception message
                int[] decoded = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(ch);
                    short[] table = DecodeTable.table;
                    decoded[i] = category.decodeValue(category.encodeValue(ch) - (table[i % table.length] ^ ((i * seedValue) + s)));
                    i++;
                }
                throw new IOException(new String(decoded, 0, i));
            }
        }
        if (sink != null) {
            this.timeout.enter(sink.timeout());
            try {
                // Only an attached sink is flushed; bytes in the pipe's own buffer stay there
                // until they are read.
                sink.flush();
            } finally {
                this.timeout.exit();
            }
        }
    }

    @Override // app.util.Sink
    public void close() throws IOException {
        Sink sink = null;
        Buffer3 buffer = this.pipe.lock;
        synchronized (buffer) {
            // A second close sees closed already set and returns without doing anything.
            if (!this.pipe.closed) {
                if (BoundedPipe.writerOf(this.pipe) != null) {
                    // With a writer attached, close is forwarded to it and the closed flag is not
                    // set here.
                    sink = BoundedPipe.writerOf(this.pipe);
                } else if (this.pipe.failed && this.pipe.lock.size() > 0) {
                    short s = (short) (XorShiftState.seedValue() ^ 0xffffc9bd);
                    short s2 = (short) (XorShiftState.seedValue() ^ 0xffff88c3);
                    // Decode the exception message
                    int[] decoded = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int i = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        Utf8Category category = Utf8Category.kindOf(ch);
                        decoded[i] = category.decodeValue(category.encodeValue(ch) - (s + i) - s2);
                        i++;
                    }
                    throw new IOException(new String(decoded, 0, i));
                } else {
                    // Marking the pipe closed and notifying under the lock wakes every waiting
                    // thread, so each sees the new state.
                    this.pipe.closed = true;
                    this.pipe.lock.notifyAll();
                }
            } else {
                return;
            }
        }
        if (sink != null) {
            this.timeout.enter(sink.timeout());
            try {
                sink.close();
            } finally {
                this.timeout.exit();
            }
        }
    }

    @Override // app.util.Sink
    public Timeout3 timeout() {
        return this.timeout;
    }
}
