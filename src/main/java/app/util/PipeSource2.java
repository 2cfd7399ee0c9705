/*
 * Buffers incoming bytes for a DataStream and hands them to a reader, with flow control. A
 * producer calls transferFrom, which stages bytes in sourceBuffer and moves them into sinkBuffer
 * under the DataStream lock, waking readers when the buffer was empty. read blocks in awaitData
 * until there is data, the stream is finished or closed, or an error is set, then drains
 * sinkBuffer and sends window updates for both the stream and its connection. close discards
 * buffered data and wakes any waiters. The DataStream object is the monitor that guards the
 * buffers and flags inside these methods.
 */
package app.util;

import java.io.EOFException;
import java.io.IOException;

public final class PipeSource2 implements InnerStream {
    /**
     * read and transferFrom check closed and finished under the DataStream lock; once either is
     * set, awaitData stops waiting.
     */
    public boolean closed;
    public final DataStream connection;
    public boolean finished;
    public final long maxBufferSize;
    public final Buffer3 sinkBuffer;
    public final Buffer3 sourceBuffer;

    /**
     * The marker argument is ignored; this overload just forwards to the two-argument constructor.
     */
    public PipeSource2(DataStream stream, long maxBufferSize, Holder2 marker) {
        this(stream, maxBufferSize);
    }

    public static boolean isClosed(PipeSource2 source) {
        return source.closed;
    }

    public static boolean isFinished(PipeSource2 source) {
        return source.finished;
    }

    /**
     * Returns the value just assigned, so a caller can set the flag and test it in one expression.
     */
    public static boolean setFinished(PipeSource2 source, boolean finished) {
        return source.finished = finished;
    }

    public PipeSource2(DataStream stream, long maxBufferSize) {
        this.connection = stream;
        this.sourceBuffer = new Buffer3();
        this.sinkBuffer = new Buffer3();
        this.maxBufferSize = maxBufferSize;
    }

    @Override
    public long read(Buffer3 sink, long byteCount) throws IOException {
        if (byteCount >= 0) {
            long bytesRead;
            // This lock covers the wait, the buffer read and the stream's window accounting. The
            // connection-level update below takes a separate lock only after this one is released,
            // so read never holds both at once.
            synchronized (this.connection) {
                awaitData();
                // This runs after the wait, so a close or a stream error is reported before end of
                // stream. Only when neither applies does an empty buffer mean the stream finished,
                // and read returns -1.
                throwIfClosed();
                if (this.sinkBuffer.size() == 0) {
                    return -1;
                }
                long count = this.sinkBuffer.read(sink, Math.min(byteCount, this.sinkBuffer.size()));
                this.connection.readBytesTotal += count;
                // acknowledge once half of the window has been consumed
                if (this.connection.readBytesTotal >= DataStream.connectionOf(this.connection).settings.windowSize(65536) / 2) {
                    DataStream.connectionOf(this.connection).sendWindowUpdate(DataStream.streamIdOf(this.connection), this.connection.readBytesTotal);
                    this.connection.readBytesTotal = 0L;
                }
                bytesRead = count;
            }
            synchronized (DataStream.connectionOf(this.connection)) {
                DataStream.connectionOf(this.connection).readBytesTotal += bytesRead;
                // The same half-window rule applies to the connection as a whole, which is
                // acknowledged with id 0 in place of the stream id.
                if (DataStream.connectionOf(this.connection).readBytesTotal >= DataStream.connectionOf(this.connection).settings.windowSize(65536) / 2) {
                    DataStream.connectionOf(this.connection).sendWindowUpdate(0, DataStream.connectionOf(this.connection).readBytesTotal);
                    DataStream.connectionOf(this.connection).readBytesTotal = 0L;
                }
            }
            return bytesRead;
        }
        // Reached only when byteCount is negative; this builds the IllegalArgumentException
        // message, which ends with the rejected count.
        StringBuilder sb = new StringBuilder();
        short genKey = (short) (KeyProviderC.next() ^ 0xffffd507);
        short keyNumber = (short) (KeyProviderC.next() ^ 0xffffe86a);
        int[] output = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            int encoded = category.encodeValue(codePoint);
            output[index] = category.decodeValue(genKey + index + encoded - keyNumber);
            index++;
        }
        String message = sb.append(new String(output, 0, index)).append(byteCount).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * Called only from read while it holds the DataStream lock. It waits until sinkBuffer has
     * data, the stream is finished or closed, or an error code appears.
     */
    private void awaitData() throws IOException {
        DataStream.readTimeoutOf(this.connection).enter();
        try {
            while (this.sinkBuffer.size() == 0 && !this.finished && !this.closed && DataStream.errorCodeOf(this.connection) == null) {
                DataStream.awaitSignal(this.connection);
            }
        } finally {
            // exit sits in finally, so the timeout is left even when waiting throws.
            DataStream.readTimeoutOf(this.connection).exit();
        }
    }

    /**
     * Moves byteCount bytes from source into sinkBuffer in chunks. The overflow and finished
     * checks take a snapshot under the lock, while the read from source happens without holding
     * it.
     */
    public void transferFrom(Buffer2 source, long byteCount) throws IOException {
        boolean wasFinished;
        boolean flowControlError;
        while (byteCount > 0) {
            synchronized (this.connection) {
                wasFinished = this.finished;
                long limit = this.maxBufferSize;
                // Example: with maxBufferSize 16384, 10000 bytes already buffered and 8000
                // incoming, the total is 18000, which is over the limit. All remaining bytes are
                // skipped and the stream is closed with BUFFER_OVERFLOW.
                flowControlError = this.sinkBuffer.size() + byteCount > limit;
            }
            if (flowControlError) {
                source.skip(byteCount);
                this.connection.closeLater(CacheFlag.BUFFER_OVERFLOW);
                return;
            } else if (wasFinished) {
                // Data that arrives after the stream is finished is drained from source and
                // dropped.
                source.skip(byteCount);
                return;
            } else {
                long read = source.read(this.sourceBuffer, byteCount);
                if (read != -1) {
                    byteCount -= read;
                    synchronized (this.connection) {
                        boolean wasEmpty = this.sinkBuffer.size() == 0;
                        this.sinkBuffer.writeAll(this.sourceBuffer);
                        // Readers wait only while sinkBuffer is empty, so they need waking only
                        // when it goes from empty to non-empty.
                        if (wasEmpty) {
                            this.connection.notifyAll();
                        }
                    }
                } else {
                    // source ended before all byteCount bytes arrived.
                    throw new EOFException();
                }
            }
        }
    }

    @Override
    public Timeout3 timeout() {
        // This is the same timeout object that awaitData enters and exits around its wait.
        return DataStream.readTimeoutOf(this.connection);
    }

    @Override
    public void close() throws IOException {
        synchronized (this.connection) {
            // Clearing drops unread data, and notifyAll wakes blocked readers, which then fail in
            // throwIfClosed.
            this.closed = true;
            this.sinkBuffer.clear();
            this.connection.notifyAll();
        }
        // This runs after the lock is released.
        DataStream.closeIfFinished(this.connection);
    }

    /**
     * Throws when the source is closed or an error code is set, and otherwise returns quietly; in
     * the error case the message carries the error code.
     */
    private void throwIfClosed() throws IOException {
        if (!this.closed) {
            if (DataStream.errorCodeOf(this.connection) != null) {
                String message = JarVerifier.decodeWithOffset("", (short) (KeyProviderC.next() ^ 0xffffaeee)) + DataStream.errorCodeOf(this.connection);
                throw new IOException(message);
            }
            return;
        }
        String encodedInput = "";
        short varKey = (short) (SeedProvider.seedValue() ^ 0xffff8aef);
        short currentKey = (short) (SeedProvider.seedValue() ^ 0xfffffdd6);
        int[] decoded = new int[encodedInput.length()];
        CharCursor cursor = new CharCursor(encodedInput);
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            int encoded = category.encodeValue(codePoint);
            decoded[index] = category.decodeValue(((index * currentKey) ^ varKey) + encoded);
            index++;
        }
        throw new IOException(new String(decoded, 0, index));
    }
}
