/*
 * Reads from an underlying source through an internal buffer: each method first makes sure enough
 * bytes are buffered, pulling one segment at a time from the source, then takes its result from
 * the buffer. Most typed reads pass through require and request, where request returns false at
 * the end of the source and require turns that into EOFException. Search methods grow the buffer
 * until they find a match or the source ends. The stream from inputStream shares the same buffer
 * and closed flag.
 */
package app.util;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/** A buffered reader over a source: reads a segment at a time into its buffer and serves reads from there. */
public final class RealBufferedSource implements Buffer2 {

    /**
     * Holds bytes read from source but not yet consumed; every read takes from its front.
     */
    public final Buffer3 buffer = new Buffer3();
    public final InnerStream source;
    /**
     * Set once by close; methods that check it then refuse to read.
     */
    public boolean closed;

    public RealBufferedSource(InnerStream source) {
        if (source == null) throw new NullPointerException("source == null");
        this.source = source;
    }

    @Override
    public Buffer3 buffer() {
        return buffer;
    }

    @Override
    public long read(Buffer3 sink, long byteCount) throws IOException {
        if (sink == null) throw new IllegalArgumentException("sink == null");
        if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        if (closed) throw new IllegalStateException("closed");
        // Only an empty buffer triggers a source read, so the call returns what is already
        // buffered and may give fewer than byteCount bytes.
        if (buffer.size == 0) {
            long read = source.read(buffer, BufferSegment.SIZE);
            if (read == -1) return -1;
        }
        long toRead = Math.min(byteCount, buffer.size);
        return buffer.read(sink, toRead);
    }

    @Override
    public boolean exhausted() throws IOException {
        if (closed) throw new IllegalStateException("closed");
        // True only when nothing is buffered and the source reports its end; a successful read
        // here leaves its bytes in the buffer for later reads.
        return buffer.exhausted() && source.read(buffer, BufferSegment.SIZE) == -1;
    }

    @Override
    public void require(long byteCount) throws IOException {
        if (!request(byteCount)) throw new EOFException();
    }

    @Override
    public boolean request(long byteCount) throws IOException {
        if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        if (closed) throw new IllegalStateException("closed");
        // Pulls a segment at a time until byteCount bytes are buffered; at the source's end it
        // returns false and keeps what was read.
        while (buffer.size < byteCount) {
            if (source.read(buffer, BufferSegment.SIZE) == -1) return false;
        }
        return true;
    }

    @Override
    public byte readByte() throws IOException {
        require(1);
        return buffer.readByte();
    }

    @Override
    public ByteString2 readByteString() throws IOException {
        // Reads the source to its end before taking the whole buffer.
        buffer.writeAll(source);
        return buffer.readByteString();
    }

    @Override
    public ByteString2 readByteString(long byteCount) throws IOException {
        require(byteCount);
        return buffer.readByteString(byteCount);
    }

    @Override
    public int select(PrefixTrie options) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        int longest = 0;
        // Requests enough bytes for the longest option so a longer match is not missed; a false
        // result from request is ignored and the buffer selects from what it holds.
        for (ByteString2 option : options) longest = Math.max(longest, option.size());
        request(longest);
        return buffer.select(options);
    }

    @Override
    public byte[] readByteArray() throws IOException {
        buffer.writeAll(source);
        return buffer.readByteArray();
    }

    @Override
    public byte[] readByteArray(long byteCount) throws IOException {
        require(byteCount);
        return buffer.readByteArray(byteCount);
    }

    @Override
    public int read(byte[] sink) throws IOException {
        return read(sink, 0, sink.length);
    }

    @Override
    public void readFully(byte[] sink) throws IOException {
        try {
            require(sink.length);
        } catch (EOFException e) {
            // On a short source the buffered bytes are still copied into sink before the
            // EOFException is rethrown, so the caller keeps the partial data: a 10-byte sink and a
            // source with 6 bytes left gets those 6 at the start.
            int offset = 0;
            while (buffer.size > 0) {
                int read = buffer.read(sink, offset, (int) buffer.size);
                if (read == -1) throw new AssertionError();
                offset += read;
            }
            throw e;
        }
        buffer.readFully(sink);
    }

    @Override
    public int read(byte[] sink, int offset, int byteCount) throws IOException {
        BufferUtil.checkOffsetAndCount(sink.length, offset, byteCount);
        if (buffer.size == 0) {
            long read = source.read(buffer, BufferSegment.SIZE);
            if (read == -1) return -1;
        }
        int toRead = (int) Math.min(byteCount, buffer.size);
        return buffer.read(sink, offset, toRead);
    }

    @Override
    public int read(ByteBuffer sink) throws IOException {
        if (buffer.size == 0) {
            long read = source.read(buffer, BufferSegment.SIZE);
            if (read == -1) return -1;
        }
        return buffer.read(sink);
    }

    @Override
    public void readFully(Buffer3 sink, long byteCount) throws IOException {
        try {
            require(byteCount);
        } catch (EOFException e) {
            // As above, the bytes that did arrive go to sink before the exception is rethrown.
            sink.writeAll(buffer);
            throw e;
        }
        buffer.readFully(sink, byteCount);
    }

    @Override
    public long readAll(Sink sink) throws IOException {
        if (sink == null) throw new IllegalArgumentException("sink == null");
        long totalBytesWritten = 0;
        // Forwards only complete segments while reading, so the partly filled last segment keeps
        // collecting; the remainder is written after the source ends.
        while (source.read(buffer, BufferSegment.SIZE) != -1) {
            long emitByteCount = buffer.completeSegmentByteCount();
            if (emitByteCount > 0) {
                totalBytesWritten += emitByteCount;
                sink.write(buffer, emitByteCount);
            }
        }
        if (buffer.size() > 0) {
            totalBytesWritten += buffer.size();
            sink.write(buffer, buffer.size());
        }
        return totalBytesWritten;
    }

    @Override
    public String readUtf8() throws IOException {
        buffer.writeAll(source);
        return buffer.readUtf8();
    }

    @Override
    public String readUtf8(long byteCount) throws IOException {
        require(byteCount);
        return buffer.readUtf8(byteCount);
    }

    @Override
    public String readString(Charset charset) throws IOException {
        if (charset == null) throw new IllegalArgumentException("charset == null");
        buffer.writeAll(source);
        return buffer.readString(charset);
    }

    @Override
    public String readString(long byteCount, Charset charset) throws IOException {
        require(byteCount);
        if (charset == null) throw new IllegalArgumentException("charset == null");
        return buffer.readString(byteCount, charset);
    }

    @Override
    public String readUtf8Line() throws IOException {
        // Without a newline, indexOf has read the whole source, so the rest is returned as a final
        // line, or null when nothing is left.
        long newline = indexOf((byte) '\n');
        if (newline == -1) {
            return buffer.size != 0 ? readUtf8(buffer.size) : null;
        }
        return buffer.readUtf8Line(newline);
    }

    @Override
    public String readUtf8LineStrict() throws IOException {
        return readUtf8LineStrict(Long.MAX_VALUE);
    }

    @Override
    public String readUtf8LineStrict(long limit) throws IOException {
        if (limit < 0) throw new IllegalArgumentException("limit < 0: " + limit);
        // Scans one byte past the limit so a newline right after limit bytes still counts;
        // Long.MAX_VALUE is kept as is so adding one cannot overflow.
        long scanLength = limit == Long.MAX_VALUE ? Long.MAX_VALUE : limit + 1;
        long newline = indexOf((byte) '\n', 0, scanLength);
        if (newline != -1) return buffer.readUtf8Line(newline);
        // Also accepts a line of exactly limit bytes ended by \r\n: with limit 5, bytes 0 to 4 are
        // content, byte 5 is \r and byte 6 is \n.
        if (scanLength < Long.MAX_VALUE
                && request(scanLength) && buffer.getByte(scanLength - 1) == '\r'
                && request(scanLength + 1) && buffer.getByte(scanLength) == '\n') {
            return buffer.readUtf8Line(scanLength);
        }
        // The message shows at most the first 32 buffered bytes in hex.
        Buffer3 data = new Buffer3();
        buffer.copyTo(data, 0, Math.min(32, buffer.size()));
        throw new EOFException("\\n not found: limit=" + Math.min(buffer.size(), limit)
                + " content=" + data.readByteString().hex() + '\u2026');
    }

    @Override
    public int readUtf8CodePoint() throws IOException {
        require(1);
        // The lead byte's high bits give the sequence length: 110xxxxx needs 2 bytes, 1110xxxx
        // needs 3 and 11110xxx needs 4; any other lead byte needs only the one already required.
        byte b0 = buffer.getByte(0);
        if ((b0 & 0xe0) == 0xc0) {
            require(2);
        } else if ((b0 & 0xf0) == 0xe0) {
            require(3);
        } else if ((b0 & 0xf8) == 0xf0) {
            require(4);
        }
        return buffer.readUtf8CodePoint();
    }

    @Override
    public short readShort() throws IOException {
        require(2);
        return buffer.readShort();
    }

    @Override
    public short readShortLe() throws IOException {
        require(2);
        return buffer.readShortLe();
    }

    @Override
    public int readInt() throws IOException {
        require(4);
        return buffer.readInt();
    }

    @Override
    public int readIntLe() throws IOException {
        require(4);
        return buffer.readIntLe();
    }

    @Override
    public long readLong() throws IOException {
        require(8);
        return buffer.readLong();
    }

    @Override
    public long readLongLe() throws IOException {
        require(8);
        return buffer.readLongLe();
    }

    @Override
    public long readDecimalLong() throws IOException {
        require(1);
        // Buffers every byte of the number before parsing: the scan stops at the first byte that
        // is not a digit, with '-' allowed only first, or at the source's end. For "-42x" it stops
        // at position 3.
        for (int pos = 0; request(pos + 1); pos++) {
            byte b = buffer.getByte(pos);
            if ((b < '0' || b > '9') && (pos != 0 || b != '-')) {
                if (pos == 0) {
                    throw new NumberFormatException(
                            "Expected leading [0-9] or '-' character but was 0x" + Integer.toHexString(b));
                }
                break;
            }
        }
        return buffer.readDecimalLong();
    }

    @Override
    public long readHexadecimalUnsignedLong() throws IOException {
        require(1);
        for (int pos = 0; request(pos + 1); pos++) {
            byte b = buffer.getByte(pos);
            // Accepts digits and both letter cases from a to f; the first byte must be one of
            // them.
            if ((b < '0' || b > '9') && (b < 'a' || b > 'f') && (b < 'A' || b > 'F')) {
                if (pos == 0) {
                    throw new NumberFormatException(
                            "Expected leading [0-9a-fA-F] character but was 0x" + Integer.toHexString(b));
                }
                break;
            }
        }
        return buffer.readHexadecimalUnsignedLong();
    }

    @Override
    public void skip(long byteCount) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        while (byteCount > 0) {
            // Refills only when the buffer is empty, and fails with EOFException if the source
            // ends before byteCount bytes are skipped.
            if (buffer.size == 0 && source.read(buffer, BufferSegment.SIZE) == -1) {
                throw new EOFException();
            }
            long toSkip = Math.min(byteCount, buffer.size());
            buffer.skip(toSkip);
            byteCount -= toSkip;
        }
    }

    @Override
    public long indexOf(byte b) throws IOException {
        return indexOf(b, 0, Long.MAX_VALUE);
    }

    @Override
    public long indexOf(byte b, long fromIndex) throws IOException {
        return indexOf(b, fromIndex, Long.MAX_VALUE);
    }

    @Override
    public long indexOf(byte b, long fromIndex, long toIndex) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        if (fromIndex < 0 || toIndex < fromIndex) {
            throw new IllegalArgumentException(String.format("fromIndex=%s toIndex=%s", fromIndex, toIndex));
        }
        // Searches what is buffered, then reads another segment and resumes from the old buffer
        // size, so bytes already searched are not scanned again. It stops with -1 once the buffer
        // already covers toIndex or the source ends.
        while (fromIndex < toIndex) {
            long result = buffer.indexOf(b, fromIndex, toIndex);
            if (result != -1L) return result;
            long lastBufferSize = buffer.size;
            if (lastBufferSize >= toIndex || source.read(buffer, BufferSegment.SIZE) == -1) return -1L;
            fromIndex = Math.max(fromIndex, lastBufferSize);
        }
        return -1L;
    }

    @Override
    public long indexOf(ByteString2 bytes) throws IOException {
        return indexOf(bytes, 0);
    }

    @Override
    public long indexOf(ByteString2 bytes, long fromIndex) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        while (true) {
            long result = buffer.indexOf(bytes, fromIndex);
            if (result != -1) return result;
            long lastBufferSize = buffer.size;
            if (source.read(buffer, BufferSegment.SIZE) == -1) return -1L;
            // Resumes bytes.size() - 1 before the old end so a match straddling old and new data
            // is found: with 10 buffered bytes and a 3-byte pattern the search resumes at 8.
            fromIndex = Math.max(fromIndex, lastBufferSize - bytes.size() + 1);
        }
    }

    @Override
    public long indexOfElement(ByteString2 targetBytes) throws IOException {
        return indexOfElement(targetBytes, 0);
    }

    @Override
    public long indexOfElement(ByteString2 targetBytes, long fromIndex) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        while (true) {
            long result = buffer.indexOfElement(targetBytes, fromIndex);
            if (result != -1) return result;
            long lastBufferSize = buffer.size;
            if (source.read(buffer, BufferSegment.SIZE) == -1) return -1L;
            // Any single byte of targetBytes matches, so no overlap is needed and the search
            // resumes at the old size.
            fromIndex = Math.max(fromIndex, lastBufferSize);
        }
    }

    @Override
    public boolean rangeEquals(long offset, ByteString2 bytes) throws IOException {
        return rangeEquals(offset, bytes, 0, bytes.size());
    }

    @Override
    public boolean rangeEquals(long offset, ByteString2 bytes, int bytesOffset, int byteCount) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        // Out-of-range arguments give false instead of an exception.
        if (offset < 0 || bytesOffset < 0 || byteCount < 0 || bytes.size() - bytesOffset < byteCount) {
            return false;
        }
        for (int i = 0; i < byteCount; i++) {
            long bufferOffset = offset + i;
            // Requests one more byte each step, so only as much of the source is read as the
            // comparison needs.
            if (!request(bufferOffset + 1)) return false;
            if (buffer.getByte(bufferOffset) != bytes.getByte(bytesOffset + i)) return false;
        }
        return true;
    }

    @Override
    public InputStream inputStream() {
        return new InputStream() {
            @Override
            public int read() throws IOException {
                if (closed) throw new IOException("closed");
                if (buffer.size == 0) {
                    long count = source.read(buffer, BufferSegment.SIZE);
                    if (count == -1) return -1;
                }
                // Masks to the range 0 to 255 so no data byte is mistaken for the -1 end marker.
                return buffer.readByte() & 0xff;
            }

            @Override
            public int read(byte[] data, int offset, int byteCount) throws IOException {
                if (closed) throw new IOException("closed");
                BufferUtil.checkOffsetAndCount(data.length, offset, byteCount);
                if (buffer.size == 0) {
                    long count = source.read(buffer, BufferSegment.SIZE);
                    if (count == -1) return -1;
                }
                return buffer.read(data, offset, byteCount);
            }

            @Override
            public int available() throws IOException {
                if (closed) throw new IOException("closed");
                // Reports only buffered bytes, which can be read without touching the source.
                return (int) Math.min(buffer.size, Integer.MAX_VALUE);
            }

            @Override
            public void close() throws IOException {
                RealBufferedSource.this.close();
            }
        };
    }

    @Override
    public boolean isOpen() {
        return !closed;
    }

    @Override
    public void close() throws IOException {
        // A second close does nothing; the first closes the source and drops any buffered bytes.
        if (closed) return;
        closed = true;
        source.close();
        buffer.clear();
    }

    @Override
    public Timeout3 timeout() {
        return source.timeout();
    }

    @Override
    public String toString() {
        return "buffer(" + source + ")";
    }
}
