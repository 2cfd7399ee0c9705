/*
 * Buffers an underlying InputStream with mark and reset support. The byte buffer is taken from an
 * ArrayPool and handed back on close or releaseBuffer. Reads are served from buffer between
 * position and count. When that range runs out, fill refills it, keeping the bytes from
 * markPosition onward while a mark is live and growing the buffer toward markLimit. A null buffer
 * or a null in is treated as closed, and the read, skip, reset and available paths check for this
 * and throw an IOException.
 */
package app.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PooledBufferedInputStream extends FilterInputStream {
    /**
     * Number of valid bytes at the start of buffer; reads take bytes from position up to here.
     */
    public int count;
    /**
     * How far reading may run past the mark before fill drops it; mark only ever raises this
     * value.
     */
    public int markLimit;
    /**
     * -1 means that no mark is set.
     */
    public int markPosition = -1;
    public final ArrayPool pool;
    public int position;
    /**
     * Becomes null once the array is returned to the pool; the methods below treat that as closed.
     */
    public volatile byte[] buffer;

    public PooledBufferedInputStream(InputStream inputStream, ArrayPool arrayPool) {
        // The default buffer size is 65536 bytes.
        this(inputStream, arrayPool, 65536);
    }

    public PooledBufferedInputStream(InputStream inputStream, ArrayPool arrayPool, int i) {
        super(inputStream);
        this.pool = arrayPool;
        this.buffer = arrayPool.get(i, byte[].class);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public synchronized int available() throws IOException {
        InputStream inputStream = this.in;
        if (this.buffer != null && inputStream != null) {
            // Counts the unread buffered bytes plus whatever the underlying stream reports.
            return (this.count - this.position) + inputStream.available();
        }
        throw closedException();
    }

    public static IOException closedException() throws IOException {
        short s = (short) (StreamSeed.getSeed() ^ 0x48b1);
        short s1 = (short) (StreamSeed.getSeed() ^ 0x69d5);
        int[] chars = new int["".length()];
        CharScanner scanner = new CharScanner("");
        int i = 0;
        while (scanner.hasNext()) {
            int c = scanner.next();
            CharCodec codec = CharCodec.of(c);
            chars[i] = codec.encode(codec.decode(c) - (i * s1 ^ s));
            i++;
        }
        throw new IOException(new String(chars, 0, i));
    }

    public synchronized void resetMarkLimit() {
        // Sets the limit to the current buffer length, which can lower it, unlike mark.
        this.markLimit = this.buffer.length;
    }

    public synchronized void releaseBuffer() {
        if (this.buffer != null) {
            // Returns the buffer without closing the underlying stream; later reads then fail as
            // closed.
            this.pool.put(this.buffer);
            this.buffer = null;
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        if (this.buffer != null) {
            this.pool.put(this.buffer);
            this.buffer = null;
        }
        InputStream inputStream = this.in;
        // in is cleared before closing, so a second close does not close the underlying stream
        // again.
        this.in = null;
        if (inputStream != null) {
            inputStream.close();
        }
    }

    private int fill(InputStream inputStream, byte[] bArr) throws IOException {
        int i = this.markPosition;
        // With no mark, or once position has run markLimit bytes past the mark, the buffered data
        // is discarded. A fresh read then refills the buffer from index 0 and the mark is dropped.
        if (i == -1 || (this.position - i) >= this.markLimit) {
            int read = inputStream.read(bArr);
            // On end of stream or a zero-byte read, the state is left untouched and the result is
            // passed back.
            if (read <= 0) {
                return read;
            }
            this.markPosition = -1;
            this.position = 0;
            this.count = read;
            return read;
        }
        int limit = this.markLimit;
        // The buffer grows only when the mark is already at 0, the buffer is full, and the limit
        // exceeds its size. It doubles, capped at markLimit: 65536 with a limit of 100000 becomes
        // 100000, and with a limit of 200000 becomes 131072.
        if (i == 0 && limit > bArr.length && this.count == bArr.length) {
            int length = bArr.length * 2;
            if (length > limit) {
                length = limit;
            }
            byte[] bArr3 = this.pool.get(length, byte[].class);
            System.arraycopy(bArr, 0, bArr3, 0, bArr.length);
            this.buffer = bArr3;
            // The old array goes back to the pool only after its bytes have been copied.
            this.pool.put(bArr);
            bArr = bArr3;
        } else if (i > 0) {
            // Otherwise the bytes from the mark onward slide to the start, so the mark becomes
            // index 0.
            System.arraycopy(bArr, i, bArr, 0, bArr.length - i);
        }
        // Position is re-based to the mark: mark 100 and position 300 become mark 0 and position
        // 200. The read then fills the space after that position.
        int i2 = this.position - this.markPosition;
        this.position = i2;
        this.markPosition = 0;
        this.count = 0;
        int read2 = inputStream.read(bArr, i2, bArr.length - i2);
        int i3 = this.position;
        // On end of stream, count stays at position, so no new bytes become readable.
        this.count = read2 <= 0 ? i3 : i3 + read2;
        return read2;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public synchronized void mark(int i) {
        // Taking the max means a smaller later limit never shrinks one set earlier.
        this.markLimit = Math.max(this.markLimit, i);
        this.markPosition = this.position;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public synchronized int read() throws IOException {
        byte[] bArr = this.buffer;
        InputStream inputStream = this.in;
        if (bArr != null && inputStream != null) {
            if (this.position >= this.count && fill(inputStream, bArr) == -1) {
                return -1;
            }
            // fill may swap in a larger array, so the local reference is refreshed; a null buffer
            // there means the stream was closed.
            if (bArr != this.buffer && (bArr = this.buffer) == null) {
                throw closedException();
            }
            // fill can return zero bytes, in which case -1 is returned as well.
            if (this.count - this.position <= 0) {
                return -1;
            }
            int i = this.position;
            this.position = i + 1;
            // Masking gives a value from 0 to 255, so a data byte is never mistaken for the -1 end
            // marker.
            return bArr[i] & 255;
        }
        throw closedException();
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public synchronized int read(byte[] bArr, int i, int i2) throws IOException {
        byte[] bArr2 = this.buffer;
        if (bArr2 == null) {
            throw closedException();
        }
        if (i2 == 0) {
            return 0;
        }
        InputStream inputStream = this.in;
        if (inputStream == null) {
            throw closedException();
        }
        // Buffered bytes are drained first. The call returns early once the request is satisfied
        // or when the underlying stream reports nothing available. For example, asking for 10
        // bytes with 4 buffered and nothing available returns 4.
        int i3 = this.position;
        int i4 = this.count;
        int remaining;
        if (i3 < i4) {
            int i5 = i4 - i3 >= i2 ? i2 : i4 - i3;
            System.arraycopy(bArr2, i3, bArr, i, i5);
            this.position += i5;
            if (i5 == i2 || inputStream.available() == 0) {
                return i5;
            }
            i += i5;
            remaining = i2 - i5;
        } else {
            remaining = i2;
        }
        while (true) {
            int i6 = this.markPosition;
            int i5;
            // With no mark and at least a buffer's worth still wanted, data goes straight into the
            // caller's array and bypasses the buffer.
            if (i6 == -1 && remaining >= bArr2.length) {
                i5 = inputStream.read(bArr, i, remaining);
                if (i5 == -1) {
                    // -1 is returned only when nothing was copied at all; otherwise the count
                    // gathered so far is returned.
                    return remaining != i2 ? i2 - remaining : -1;
                }
            } else if (fill(inputStream, bArr2) == -1) {
                return remaining != i2 ? i2 - remaining : -1;
            } else {
                if (bArr2 != this.buffer && (bArr2 = this.buffer) == null) {
                    throw closedException();
                }
                int i7 = this.count;
                int i8 = this.position;
                if (i7 - i8 >= remaining) {
                    i5 = remaining;
                } else {
                    i5 = i7 - i8;
                }
                System.arraycopy(bArr2, i8, bArr, i, i5);
                this.position += i5;
            }
            remaining -= i5;
            if (remaining == 0) {
                return i2;
            }
            // Stops at what has arrived instead of issuing further reads.
            if (inputStream.available() == 0) {
                return i2 - remaining;
            }
            i += i5;
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public synchronized void reset() throws IOException {
        if (this.buffer != null) {
            // Moves back to the mark. With no mark, a MarkInvalidException carries position and
            // markLimit in its message; a released buffer gives a plain IOException instead.
            if (-1 != this.markPosition) {
                this.position = this.markPosition;
            } else {
                short s = (short) (SeedSource.getSeed() ^ 0xffff9c4a);
                short s1 = (short) (SeedSource.getSeed() ^ 0xffffc149);
                int[] chars = new int["".length()];
                CharScanner scanner = new CharScanner("");
                int i = 0;
                while (scanner.hasNext()) {
                    int c = scanner.next();
                    CharCodec codec = CharCodec.of(c);
                    chars[i] = codec.encode(codec.decode(c) - (s + i) + s1);
                    i++;
                }
                throw new MarkInvalidException(new String(chars, 0, i) + this.position + ShiftDecoder.decode("", (short) (SeedSource.getSeed() ^ 0xffffa58c)) + this.markLimit);
            }
        } else {
            short s = (short) (StreamSeed.getSeed() ^ 0x124f);
            int[] chars = new int["".length()];
            CharScanner scanner = new CharScanner("");
            int i = 0;
            while (scanner.hasNext()) {
                int c = scanner.next();
                CharCodec codec = CharCodec.of(c);
                chars[i] = codec.encode(s + s + i + codec.decode(c));
                i++;
            }
            throw new IOException(new String(chars, 0, i));
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public synchronized long skip(long j) throws IOException {
        long j2;
        // Counts below 1 return 0 at once, before the closed checks run.
        if (j < 1) {
            return 0L;
        }
        byte[] bArr = this.buffer;
        if (bArr == null) {
            throw closedException();
        }
        InputStream inputStream = this.in;
        if (inputStream == null) {
            throw closedException();
        }
        int i = this.count;
        int i2 = this.position;
        // When enough bytes are buffered, only position moves.
        if (i - i2 >= j) {
            this.position = (int) (i2 + j);
            return j;
        }
        long j3 = i - i2;
        this.position = i;
        // With a mark set and a count within markLimit, the skipped bytes are pulled through fill
        // so that reset can still reach them. Otherwise the rest is skipped on the underlying
        // stream. For example, with count 100, position 90 and no mark, skipping 30 consumes 10
        // buffered bytes and asks the stream to skip 20.
        if (this.markPosition != -1 && j <= this.markLimit) {
            if (fill(inputStream, bArr) == -1) {
                // If the stream ends, only the bytes that were already buffered count as skipped.
                return j3;
            }
            int i3 = this.count;
            int i4 = this.position;
            if (i3 - i4 >= j - j3) {
                this.position = (int) ((i4 + j) - j3);
                return j;
            }
            // The buffer holds too few bytes, so everything buffered is consumed and that smaller
            // total is returned.
            j2 = (j3 + i3) - i4;
            this.position = i3;
        } else {
            j2 = inputStream.skip(j - j3) + j3;
        }
        return j2;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public boolean markSupported() {
        return true;
    }
}
