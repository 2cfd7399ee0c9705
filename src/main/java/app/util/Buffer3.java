/*
 * Holds bytes in memory as a circular, doubly linked ring of BufferSegment objects that starts at
 * head, with size counting the unread bytes; each segment's readable bytes lie between pos and
 * limit in its data array. Reads take bytes from head and advance pos; a drained segment is
 * unlinked with pop and handed to SegmentPool.recycle. Writes append at head.prev through
 * writableSegment. Moving bytes to another Buffer3 relinks whole segments and splits or copies
 * only a partial one, while copyTo and clone use share() so that no bytes are copied. Any method
 * that moves pos or limit must change size by the same amount.
 */
package app.util;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.ByteChannel;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A collection of bytes in memory: a circular list of segments. Moving data from one buffer to another
 * reassigns segments instead of copying bytes.
 */
public final class Buffer3 implements Buffer2, BufferSink, Cloneable, ByteChannel {

    /**
     * writeHexadecimalUnsignedLong indexes this table with the low four bits of the value, so its
     * output uses lowercase digits.
     */
    private static final byte[] DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * readUtf8CodePoint returns this for a bad lead byte, a bad continuation byte, a surrogate, an
     * overlong form or a value above 0x10ffff.
     */
    static final int REPLACEMENT_CHARACTER = '\ufffd';

    /**
     * Null when the buffer holds no segments; head.prev is the tail, where writes go.
     */
    public BufferSegment head;
    /**
     * This field is public, so outside code that relinks segments must keep it in step, as
     * copyTo(Buffer3, ...) does by adding to out.size.
     */
    public long size;

    public long size() {
        return size;
    }

    @Override
    public Buffer3 buffer() {
        return this;
    }

    /** {@link #outputStream} under the name the HPACK writer calls. */
    public OutputStream asOutput() {
        return outputStream();
    }

    @Override
    public OutputStream outputStream() {
        // The stream writes straight into this buffer and keeps nothing of its own; write(int)
        // keeps only the low 8 bits because of the byte cast.
        return new OutputStream() {
            @Override
            public void write(int b) {
                writeByte((byte) b);
            }

            @Override
            public void write(byte[] data, int offset, int byteCount) {
                Buffer3.this.write(data, offset, byteCount);
            }
        };
    }

    @Override
    public Buffer3 emitCompleteSegments() {
        return this;
    }

    @Override
    public BufferSink emit() {
        return this;
    }

    @Override
    public boolean exhausted() {
        // Only checks size: a buffer cannot fetch more bytes, so this does not block.
        return size == 0;
    }

    public boolean isFullyConsumed() {
        return exhausted();
    }

    @Override
    public void require(long byteCount) throws EOFException {
        // require and request both just compare against size: on a 3-byte buffer, require(5)
        // throws EOFException and request(5) returns false.
        if (size < byteCount) throw new EOFException();
    }

    @Override
    public boolean request(long byteCount) {
        return size >= byteCount;
    }

    @Override
    public InputStream inputStream() {
        // Reading from this stream consumes this buffer. read() returns -1 when the buffer is
        // empty instead of throwing as readByte does. The 0xff mask turns byte -1 into 255, so it
        // is not mistaken for end of stream.
        return new InputStream() {
            @Override
            public int read() {
                return size > 0 ? readByte() & 0xff : -1;
            }

            @Override
            public int read(byte[] sink, int offset, int byteCount) {
                return Buffer3.this.read(sink, offset, byteCount);
            }

            @Override
            public int available() {
                // size is a long, so it is capped to fit the int that available returns.
                return (int) Math.min(size, Integer.MAX_VALUE);
            }
        };
    }

    /** Copies {@code byteCount} bytes from {@code offset} to {@code out}, leaving this buffer unchanged. */
    public Buffer3 copyTo(OutputStream out, long offset, long byteCount) throws IOException {
        if (out == null) throw new IllegalArgumentException("out == null");
        BufferUtil.checkOffsetAndCount(size, offset, byteCount);
        // This returns before the segment walk, so a zero count works even when head is null.
        if (byteCount == 0) return this;
        // Skips the segments that offset covers entirely. For example, with segments of 10 and 20
        // readable bytes, offset 15 leaves s on the second segment with offset 5.
        BufferSegment s = head;
        for (; offset >= (s.limit - s.pos); s = s.next) {
            offset -= (s.limit - s.pos);
        }
        // The first segment is read from s.pos + offset and later ones from their start, since
        // offset is reset to 0. pos and size are never touched, so the buffer keeps its bytes.
        for (; byteCount > 0; s = s.next) {
            int pos = (int) (s.pos + offset);
            int toCopy = (int) Math.min(s.limit - pos, byteCount);
            out.write(s.data, pos, toCopy);
            byteCount -= toCopy;
            offset = 0;
        }
        return this;
    }

    /** Copies {@code byteCount} bytes from {@code offset} to {@code out}, leaving this buffer unchanged. */
    public Buffer3 copyTo(Buffer3 out, long offset, long byteCount) {
        if (out == null) throw new IllegalArgumentException("out == null");
        BufferUtil.checkOffsetAndCount(size, offset, byteCount);
        if (byteCount == 0) return this;
        // out.size grows by the full count before the loop, and the loop then links exactly that
        // many bytes into out.
        out.size += byteCount;
        BufferSegment s = head;
        for (; offset >= (s.limit - s.pos); s = s.next) {
            offset -= (s.limit - s.pos);
        }
        for (; byteCount > 0; s = s.next) {
            // Each copy shares the source's data array and is narrowed to the window being copied.
            // For example, copying 5 bytes at offset 3 from a segment with pos 0 and limit 100
            // gives a copy with pos 3 and limit 8.
            BufferSegment copy = s.share();
            copy.pos += offset;
            copy.limit = (int) Math.min(copy.pos + byteCount, copy.limit);
            // The first copy becomes out's head as a one-segment ring; later copies are pushed
            // after out's current tail, which keeps their order.
            if (out.head == null) {
                out.head = copy.next = copy.prev = copy;
            } else {
                out.head.prev.push(copy);
            }
            byteCount -= copy.limit - copy.pos;
            offset = 0;
        }
        return this;
    }

    public Buffer3 writeTo(Buffer3 out, long offset, long byteCount) {
        // This is copyTo, so unlike writeTo(OutputStream) this buffer keeps its bytes.
        return copyTo(out, offset, byteCount);
    }

    public Buffer3 writeTo(OutputStream out) throws IOException {
        return writeTo(out, size);
    }

    /** Writes {@code byteCount} bytes from this to {@code out}, consuming them. */
    public Buffer3 writeTo(OutputStream out, long byteCount) throws IOException {
        if (out == null) throw new IllegalArgumentException("out == null");
        // The offset is 0 because bytes are consumed from the front; a count larger than size is
        // rejected here, before any byte is written.
        BufferUtil.checkOffsetAndCount(size, 0, byteCount);
        BufferSegment s = head;
        // Each pass writes as much of the head segment as is still needed, then advances pos and
        // size together. If out.write throws, the chunks written before it stay consumed and the
        // failed chunk stays readable.
        while (byteCount > 0) {
            int toCopy = (int) Math.min(byteCount, s.limit - s.pos);
            out.write(s.data, s.pos, toCopy);
            s.pos += toCopy;
            size -= toCopy;
            byteCount -= toCopy;
            if (s.pos == s.limit) {
                BufferSegment toRecycle = s;
                head = s = toRecycle.pop();
                SegmentPool.recycle(toRecycle);
            }
        }
        return this;
    }

    public Buffer3 readFrom(InputStream in) throws IOException {
        // With forever set and a count of Long.MAX_VALUE, this reads until the stream returns -1,
        // and end of stream is not an error.
        readFrom(in, Long.MAX_VALUE, true);
        return this;
    }

    public Buffer3 readFrom(InputStream in, long byteCount) throws IOException {
        // A negative count is rejected here; a zero count reads nothing.
        if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        readFrom(in, byteCount, false);
        return this;
    }

    private void readFrom(InputStream in, long byteCount, boolean forever) throws IOException {
        if (in == null) throw new IllegalArgumentException("in == null");
        // In the counted mode, EOFException is thrown if the stream ends before byteCount bytes
        // arrive, and the bytes read up to then stay in the buffer.
        while (byteCount > 0 || forever) {
            BufferSegment tail = writableSegment(1);
            // Each read is limited to the tail's free space, so in.read never writes past the
            // array: a tail with limit 100 below SIZE takes at most 100 bytes.
            int maxToCopy = (int) Math.min(byteCount, BufferSegment.SIZE - tail.limit);
            int bytesRead = in.read(tail.data, tail.limit, maxToCopy);
            if (bytesRead == -1) {
                if (forever) return;
                throw new EOFException();
            }
            tail.limit += bytesRead;
            size += bytesRead;
            byteCount -= bytesRead;
        }
    }

    /** The number of bytes in segments that are full, which a buffered sink may write out now. */
    public long completeSegmentByteCount() {
        // An empty buffer has no tail to inspect, so this returns 0 at once.
        long result = size;
        if (result == 0) return 0;
        BufferSegment tail = head.prev;
        // A tail that is owned but not full may still receive writes, so its bytes are held back.
        // For example, size 150 with 50 bytes in such a tail gives 100. A full or shared tail
        // counts in full.
        if (tail.limit < BufferSegment.SIZE && tail.owner) {
            result -= tail.limit - tail.pos;
        }
        return result;
    }

    @Override
    public byte readByte() {
        // Reading from an empty buffer throws IllegalStateException, not EOFException.
        if (size == 0) throw new IllegalStateException("size == 0");
        BufferSegment segment = head;
        int pos = segment.pos;
        int limit = segment.limit;
        byte b = segment.data[pos++];
        size -= 1;
        // When the byte read was the segment's last, the segment is unlinked and recycled instead
        // of having pos stored, and pop's result becomes the new head.
        if (pos == limit) {
            head = segment.pop();
            SegmentPool.recycle(segment);
        } else {
            segment.pos = pos;
        }
        return b;
    }

    /** Returns the byte at {@code pos}. */
    public byte getByte(long pos) {
        BufferUtil.checkOffsetAndCount(size, pos, 1);
        // Walks from whichever end is nearer: forward from head when pos lies in the first half,
        // otherwise backward from the tail.
        if (size - pos > pos) {
            for (BufferSegment s = head; true; s = s.next) {
                int segmentByteCount = s.limit - s.pos;
                if (pos < segmentByteCount) return s.data[s.pos + (int) pos];
                pos -= segmentByteCount;
            }
        } else {
            // pos becomes a negative distance from the end. For example, with size 100 and pos 90
            // it becomes -10; adding a tail's 30 readable bytes gives 20, so the byte is
            // data[s.pos + 20].
            pos -= size;
            for (BufferSegment s = head.prev; true; s = s.prev) {
                pos += s.limit - s.pos;
                if (pos >= 0) return s.data[s.pos + (int) pos];
            }
        }
    }

    @Override
    public short readShort() {
        // Big-endian: bytes 0x12 then 0x34 give 0x1234. size is checked first, so neither readByte
        // call fails halfway.
        if (size < 2) throw new IllegalStateException("size < 2: " + size);
        return (short) (((readByte() & 0xff) << 8) | (readByte() & 0xff));
    }

    @Override
    public int readInt() {
        if (size < 4) throw new IllegalStateException("size < 4: " + size);
        BufferSegment segment = head;
        int pos = segment.pos;
        int limit = segment.limit;
        // If the four bytes span two segments, four readByte calls cross the boundary. Otherwise
        // the bytes are read straight from the array, and pos and size are updated once.
        if (limit - pos < 4) {
            return (readByte() & 0xff) << 24
                    | (readByte() & 0xff) << 16
                    | (readByte() & 0xff) << 8
                    | (readByte() & 0xff);
        }
        byte[] data = segment.data;
        int i = (data[pos++] & 0xff) << 24
                | (data[pos++] & 0xff) << 16
                | (data[pos++] & 0xff) << 8
                | (data[pos++] & 0xff);
        size -= 4;
        if (pos == limit) {
            head = segment.pop();
            SegmentPool.recycle(segment);
        } else {
            segment.pos = pos;
        }
        return i;
    }

    @Override
    public long readLong() {
        if (size < 8) throw new IllegalStateException("size < 8: " + size);
        // Two big-endian ints, high one first. Each is masked with 0xffffffffL so that the sign of
        // the low int does not spread into the high 32 bits.
        return ((readInt() & 0xffffffffL) << 32) | (readInt() & 0xffffffffL);
    }

    @Override
    public short readShortLe() {
        // The little-endian reads reverse the big-endian result: bytes 0x34 then 0x12 give 0x3412,
        // which reverses to 0x1234.
        return Short.reverseBytes(readShort());
    }

    @Override
    public int readIntLe() {
        return Integer.reverseBytes(readInt());
    }

    @Override
    public long readLongLe() {
        return Long.reverseBytes(readLong());
    }

    @Override
    public long readDecimalLong() {
        // An empty buffer throws IllegalStateException before any scan.
        if (size == 0) throw new IllegalStateException("size == 0");
        long value = 0;
        int seen = 0;
        boolean negative = false;
        boolean done = false;
        // The value is built as a negative number, because Long.MIN_VALUE has no positive
        // counterpart, so digit is '0' - b and '7' adds -7. overflowDigit starts at
        // (Long.MIN_VALUE % 10) + 1 = -7. At value == overflowZone a final '7' is still accepted
        // and gives Long.MAX_VALUE, while '8' throws. A leading '-' lowers the limit to -8, which
        // lets Long.MIN_VALUE through.
        long overflowZone = Long.MIN_VALUE / 10;
        long overflowDigit = (Long.MIN_VALUE % 10) + 1;
        do {
            BufferSegment segment = head;
            byte[] data = segment.data;
            int pos = segment.pos;
            int limit = segment.limit;
            for (; pos < limit; pos++, seen++) {
                byte b = data[pos];
                if (b >= '0' && b <= '9') {
                    int digit = '0' - b;
                    if (value < overflowZone || value == overflowZone && digit < overflowDigit) {
                        // Rebuilds the digits read so far plus the one that overflowed for the
                        // message. For positive input, readByte drops the '-' that
                        // writeDecimalLong puts in front of the negative accumulator.
                        Buffer3 buffer = new Buffer3().writeDecimalLong(value).writeByte(b);
                        if (!negative) buffer.readByte();
                        throw new NumberFormatException("Number too large: " + buffer.readUtf8());
                    }
                    value *= 10;
                    value += digit;
                } else if (b == '-' && seen == 0) {
                    negative = true;
                    overflowDigit -= 1;
                } else {
                    // The first byte must be a digit or '-'. After that, any other byte ends the
                    // number and is left unread.
                    if (seen == 0) {
                        throw new NumberFormatException(
                                "Expected leading [0-9] or '-' character but was 0x" + Integer.toHexString(getByte(0)));
                    }
                    done = true;
                    break;
                }
            }
            // A segment scanned to its end is recycled; otherwise pos stops at the byte that ended
            // the number. The outer loop goes on into the next segment while no such byte has been
            // seen and segments remain.
            if (pos == limit) {
                head = segment.pop();
                SegmentPool.recycle(segment);
            } else {
                segment.pos = pos;
            }
        } while (!done && head != null);
        // size is lowered once by every byte consumed across all the segments.
        size -= seen;
        // Without '-', the negative accumulator is negated back to positive.
        return negative ? value : -value;
    }

    @Override
    public long readHexadecimalUnsignedLong() {
        if (size == 0) throw new IllegalStateException("size == 0");
        long value = 0;
        int seen = 0;
        boolean done = false;
        do {
            BufferSegment segment = head;
            byte[] data = segment.data;
            int pos = segment.pos;
            int limit = segment.limit;
            for (; pos < limit; pos++, seen++) {
                int digit;
                byte b = data[pos];
                // Both uppercase and lowercase hex digits are accepted; the first other byte ends
                // the number, and the scan around it works as in readDecimalLong.
                if (b >= '0' && b <= '9') {
                    digit = b - '0';
                } else if (b >= 'a' && b <= 'f') {
                    digit = b - 'a' + 10;
                } else if (b >= 'A' && b <= 'F') {
                    digit = b - 'A' + 10;
                } else {
                    if (seen == 0) {
                        throw new NumberFormatException(
                                "Expected leading [0-9a-fA-F] character but was 0x" + Integer.toHexString(b));
                    }
                    done = true;
                    break;
                }
                // The check looks at the value, not the number of digits: if its top nibble is
                // already set, another shift would drop bits. Leading zeros therefore never
                // overflow, and 17 zeros followed by "1" still reads as 1.
                if ((value & 0xf000000000000000L) != 0) {
                    Buffer3 buffer = new Buffer3().writeHexadecimalUnsignedLong(value).writeByte(b);
                    throw new NumberFormatException("Number too large: " + buffer.readUtf8());
                }
                value <<= 4;
                value |= digit;
            }
            if (pos == limit) {
                head = segment.pop();
                SegmentPool.recycle(segment);
            } else {
                segment.pos = pos;
            }
        } while (!done && head != null);
        size -= seen;
        return value;
    }

    @Override
    public ByteString2 readByteString() {
        // Copies out every remaining byte, leaving the buffer empty.
        return new ByteString2(readByteArray());
    }

    @Override
    public ByteString2 readByteString(long byteCount) throws EOFException {
        return new ByteString2(readByteArray(byteCount));
    }

    @Override
    public int select(PrefixTrie options) {
        // Options are tried in order and the first one that is a prefix wins. With options "ab"
        // then "abc" and input "abcd", this returns 0 and consumes only "ab".
        for (int i = 0; i < options.size(); i++) {
            ByteString2 option = options.get(i);
            if (rangeEquals(0, option)) {
                try {
                    // rangeEquals has just confirmed that option.size() bytes are present, so this
                    // skip cannot run short; that is why EOFException is treated as an
                    // AssertionError.
                    skip(option.size());
                } catch (EOFException e) {
                    throw new AssertionError(e);
                }
                return i;
            }
        }
        return -1;
    }

    @Override
    public void readFully(Buffer3 sink, long byteCount) throws EOFException {
        // On short input, every available byte is moved to sink before EOFException, so sink keeps
        // the partial data.
        if (size < byteCount) {
            sink.write(this, size);
            throw new EOFException();
        }
        sink.write(this, byteCount);
    }

    @Override
    public long readAll(Sink sink) throws IOException {
        // Moves every byte into sink and returns the count; an empty buffer returns 0 without
        // calling sink.
        long byteCount = size;
        if (byteCount > 0) sink.write(this, byteCount);
        return byteCount;
    }

    @Override
    public String readUtf8() {
        try {
            // The count is exactly size, so EOFException cannot happen and is rethrown as
            // AssertionError; readString(Charset) does the same.
            return readString(size, StandardCharsets.UTF_8);
        } catch (EOFException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String readUtf8(long byteCount) throws EOFException {
        return readString(byteCount, StandardCharsets.UTF_8);
    }

    @Override
    public String readString(Charset charset) {
        try {
            return readString(size, charset);
        } catch (EOFException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String readString(long byteCount, Charset charset) throws EOFException {
        BufferUtil.checkOffsetAndCount(size, 0, byteCount);
        if (charset == null) throw new IllegalArgumentException("charset == null");
        if (byteCount > Integer.MAX_VALUE) throw new IllegalArgumentException("byteCount > Integer.MAX_VALUE: " + byteCount);
        if (byteCount == 0) return "";
        BufferSegment s = head;
        // When all the bytes sit in the head segment, they are decoded in place. Otherwise they
        // are first gathered into one array, so a multi-byte character split across segments still
        // decodes whole.
        if (s.pos + byteCount > s.limit) {
            return new String(readByteArray(byteCount), charset);
        }
        String result = new String(s.data, s.pos, (int) byteCount, charset);
        s.pos += byteCount;
        size -= byteCount;
        if (s.pos == s.limit) {
            head = s.pop();
            SegmentPool.recycle(s);
        }
        return result;
    }

    @Override
    public String readUtf8Line() throws EOFException {
        // With no '\n', the rest of the buffer is returned as the last line, or null when the
        // buffer is empty.
        long newline = indexOf((byte) '\n');
        if (newline == -1) {
            return size != 0 ? readUtf8(size) : null;
        }
        return readUtf8Line(newline);
    }

    @Override
    public String readUtf8LineStrict() throws EOFException {
        return readUtf8LineStrict(Long.MAX_VALUE);
    }

    @Override
    public String readUtf8LineStrict(long limit) throws EOFException {
        if (limit < 0) throw new IllegalArgumentException("limit < 0: " + limit);
        // Scanning one byte past limit finds a '\n' that comes right after limit bytes;
        // Long.MAX_VALUE is left as it is so that adding 1 cannot overflow.
        long scanLength = limit == Long.MAX_VALUE ? Long.MAX_VALUE : limit + 1;
        long newline = indexOf((byte) '\n', 0, scanLength);
        if (newline != -1) return readUtf8Line(newline);
        // Also accepts CRLF just past the scan. With limit 5 and "abcde\r\n", indices 0 to 5
        // contain no '\n', but index 5 is '\r' and index 6 is '\n', so "abcde" is returned.
        if (scanLength < size && getByte(scanLength - 1) == '\r' && getByte(scanLength) == '\n') {
            return readUtf8Line(scanLength);
        }
        // Nothing is consumed; the message shows at most the first 32 bytes in hex.
        Buffer3 data = new Buffer3();
        copyTo(data, 0, Math.min(32, size));
        throw new EOFException("\\n not found: limit=" + Math.min(size, limit)
                + " content=" + data.readByteString().hex() + '\u2026');
    }

    String readUtf8Line(long newline) throws EOFException {
        // newline is the index of the '\n'. A '\r' just before it is dropped, and both terminator
        // bytes are consumed: "hi\r\n" with newline 3 returns "hi" and then skips 2.
        if (newline > 0 && getByte(newline - 1) == '\r') {
            String result = readUtf8(newline - 1);
            skip(2);
            return result;
        }
        String result = readUtf8(newline);
        skip(1);
        return result;
    }

    @Override
    public int readUtf8CodePoint() throws EOFException {
        if (size == 0) throw new EOFException();
        byte b0 = getByte(0);
        int codePoint;
        int byteCount;
        int min;
        // The lead byte gives the sequence length and the smallest code point that length may
        // encode. For example, E2 82 AC is a 3-byte lead with payload 0x2; the continuations add
        // 0x02 and 0x2C, giving 0x20AC, which is at least 0x800 and is returned.
        if ((b0 & 0x80) == 0) {
            codePoint = b0 & 0x7f;
            byteCount = 1;
            min = 0x0;
        } else if ((b0 & 0xe0) == 0xc0) {
            codePoint = b0 & 0x1f;
            byteCount = 2;
            min = 0x80;
        } else if ((b0 & 0xf0) == 0xe0) {
            codePoint = b0 & 0x0f;
            byteCount = 3;
            min = 0x800;
        } else if ((b0 & 0xf8) == 0xf0) {
            codePoint = b0 & 0x07;
            byteCount = 4;
            min = 0x10000;
        } else {
            // A byte that cannot start a sequence is consumed alone and yields the replacement
            // character.
            skip(1);
            return REPLACEMENT_CHARACTER;
        }
        // A sequence cut short by the end of the buffer throws EOFException and consumes nothing.
        if (size < byteCount) {
            throw new EOFException("size < " + byteCount + ": " + size);
        }
        for (int i = 1; i < byteCount; i++) {
            byte b = getByte(i);
            // At a bad continuation byte, only the bytes before it are consumed, so that byte
            // starts the next read.
            if ((b & 0xc0) == 0x80) {
                codePoint <<= 6;
                codePoint |= b & 0x3f;
            } else {
                skip(i);
                return REPLACEMENT_CHARACTER;
            }
        }
        skip(byteCount);
        // The bytes are consumed before this check, so an overlong form such as C0 80 (value 0,
        // below the minimum 0x80) or a surrogate uses up its bytes and yields the replacement
        // character.
        if (codePoint > 0x10ffff || (codePoint >= 0xd800 && codePoint <= 0xdfff) || codePoint < min) {
            return REPLACEMENT_CHARACTER;
        }
        return codePoint;
    }

    @Override
    public byte[] readByteArray() {
        try {
            return readByteArray(size);
        } catch (EOFException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public byte[] readByteArray(long byteCount) throws EOFException {
        // The count must fit both size and an int array before the exact-size array is allocated
        // and filled.
        BufferUtil.checkOffsetAndCount(size, 0, byteCount);
        if (byteCount > Integer.MAX_VALUE) throw new IllegalArgumentException("byteCount > Integer.MAX_VALUE: " + byteCount);
        byte[] result = new byte[(int) byteCount];
        readFully(result);
        return result;
    }

    @Override
    public int read(byte[] sink) {
        return read(sink, 0, sink.length);
    }

    @Override
    public void readFully(byte[] sink) throws EOFException {
        int offset = 0;
        // read copies from at most one segment per call, so this loops; -1 means the buffer ran
        // out before the array was full.
        while (offset < sink.length) {
            int read = read(sink, offset, sink.length - offset);
            if (read == -1) throw new EOFException();
            offset += read;
        }
    }

    @Override
    public int read(byte[] sink, int offset, int byteCount) {
        BufferUtil.checkOffsetAndCount(sink.length, offset, byteCount);
        BufferSegment s = head;
        // -1 means only that there are no segments. Otherwise at most the head segment's bytes are
        // copied, so fewer bytes than asked may come back, and a zero count returns 0.
        if (s == null) return -1;
        int toCopy = Math.min(byteCount, s.limit - s.pos);
        System.arraycopy(s.data, s.pos, sink, offset, toCopy);
        s.pos += toCopy;
        size -= toCopy;
        if (s.pos == s.limit) {
            head = s.pop();
            SegmentPool.recycle(s);
        }
        return toCopy;
    }

    @Override
    public int read(ByteBuffer sink) {
        BufferSegment s = head;
        if (s == null) return -1;
        // Works like the array read, but the count is bounded by sink.remaining() and the
        // ByteBuffer's position moves forward.
        int toCopy = Math.min(sink.remaining(), s.limit - s.pos);
        sink.put(s.data, s.pos, toCopy);
        s.pos += toCopy;
        size -= toCopy;
        if (s.pos == s.limit) {
            head = s.pop();
            SegmentPool.recycle(s);
        }
        return toCopy;
    }

    /** Discards all bytes in this buffer. */
    public void clear() {
        try {
            // Skipping exactly size bytes cannot run short, hence the AssertionError.
            skip(size);
        } catch (EOFException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void skip(long byteCount) throws EOFException {
        // Consumes segment by segment. If the buffer runs out first, EOFException is thrown after
        // the available bytes are already gone.
        while (byteCount > 0) {
            if (head == null) throw new EOFException();
            int toSkip = (int) Math.min(byteCount, head.limit - head.pos);
            size -= toSkip;
            byteCount -= toSkip;
            head.pos += toSkip;
            if (head.pos == head.limit) {
                BufferSegment toRecycle = head;
                head = toRecycle.pop();
                SegmentPool.recycle(toRecycle);
            }
        }
    }

    @Override
    public Buffer3 write(ByteString2 byteString) {
        if (byteString == null) throw new IllegalArgumentException("byteString == null");
        // The ByteString2 writes its own bytes into this buffer.
        byteString.writeToBuffer(this);
        return this;
    }

    @Override
    public Buffer3 writeUtf8(String string) {
        return writeUtf8(string, 0, string.length());
    }

    @Override
    public Buffer3 writeUtf8(String string, int beginIndex, int endIndex) {
        if (string == null) throw new IllegalArgumentException("string == null");
        if (beginIndex < 0) throw new IllegalArgumentException("beginIndex < 0: " + beginIndex);
        if (endIndex < beginIndex) throw new IllegalArgumentException("endIndex < beginIndex");
        if (endIndex > string.length()) throw new IllegalArgumentException("endIndex > string.length()");
        for (int i = beginIndex; i < endIndex; ) {
            int c = string.charAt(i);
            // ASCII fast path: copies a run of chars below 0x80 straight into the tail without
            // calling writeByte for each one.
            if (c < 0x80) {
                BufferSegment tail = writableSegment(1);
                byte[] data = tail.data;
                // segmentOffset maps a string index to an array index, so i can serve as the
                // cursor for both. For example, with tail.limit 10 and i 4, chars 4 and 5 go to
                // data[10] and data[11]. runLimit stops the run at endIndex or at the end of the
                // segment.
                int segmentOffset = tail.limit - i;
                int runLimit = Math.min(endIndex, BufferSegment.SIZE - segmentOffset);
                data[segmentOffset + i++] = (byte) c;
                while (i < runLimit) {
                    c = string.charAt(i);
                    if (c >= 0x80) break;
                    data[segmentOffset + i++] = (byte) c;
                }
                int runSize = i + segmentOffset - tail.limit;
                tail.limit += runSize;
                size += runSize;
            } else if (c < 0x800) {
                writeByte(c >> 6 | 0xc0);
                writeByte(c & 0x3f | 0x80);
                i++;
            } else if (c < 0xd800 || c > 0xdfff) {
                writeByte(c >> 12 | 0xe0);
                writeByte(c >> 6 & 0x3f | 0x80);
                writeByte(c & 0x3f | 0x80);
                i++;
            } else {
                // A surrogate is encoded only as a high surrogate followed by a low one. A lone
                // low, a reversed pair, or a high surrogate at the end of the range (where low is
                // 0) becomes '?', and only one char is consumed.
                int low = i + 1 < endIndex ? string.charAt(i + 1) : 0;
                if (c > 0xdbff || low < 0xdc00 || low > 0xdfff) {
                    writeByte('?');
                    i++;
                    continue;
                }
                // Joins the pair: 0xD83D and 0xDE00 give 0x3D << 10 | 0x200 = 0xF600, and adding
                // 0x10000 gives 0x1F600, which is written as four bytes.
                int codePoint = 0x010000 + ((c & ~0xd800) << 10 | low & ~0xdc00);
                writeByte(codePoint >> 18 | 0xf0);
                writeByte(codePoint >> 12 & 0x3f | 0x80);
                writeByte(codePoint >> 6 & 0x3f | 0x80);
                writeByte(codePoint & 0x3f | 0x80);
                i += 2;
            }
        }
        return this;
    }

    @Override
    public Buffer3 writeUtf8CodePoint(int codePoint) {
        if (codePoint < 0x80) {
            writeByte(codePoint);
        } else if (codePoint < 0x800) {
            writeByte(codePoint >> 6 | 0xc0);
            writeByte(codePoint & 0x3f | 0x80);
        } else if (codePoint < 0x10000) {
            // Surrogate code points become '?', while values above 0x10ffff throw in the last
            // branch.
            if (codePoint >= 0xd800 && codePoint <= 0xdfff) {
                writeByte('?');
            } else {
                writeByte(codePoint >> 12 | 0xe0);
                writeByte(codePoint >> 6 & 0x3f | 0x80);
                writeByte(codePoint & 0x3f | 0x80);
            }
        } else if (codePoint <= 0x10ffff) {
            writeByte(codePoint >> 18 | 0xf0);
            writeByte(codePoint >> 12 & 0x3f | 0x80);
            writeByte(codePoint >> 6 & 0x3f | 0x80);
            writeByte(codePoint & 0x3f | 0x80);
        } else {
            throw new IllegalArgumentException("Unexpected code point: " + Integer.toHexString(codePoint));
        }
        return this;
    }

    @Override
    public Buffer3 writeString(String string, Charset charset) {
        return writeString(string, 0, string.length(), charset);
    }

    @Override
    public Buffer3 writeString(String string, int beginIndex, int endIndex, Charset charset) {
        if (string == null) throw new IllegalArgumentException("string == null");
        if (charset == null) throw new IllegalArgumentException("charset == null");
        // UTF-8 goes through writeUtf8 with its '?' replacement; other charsets encode the
        // substring with String.getBytes and that charset's own replacement.
        if (charset.equals(StandardCharsets.UTF_8)) return writeUtf8(string, beginIndex, endIndex);
        byte[] data = string.substring(beginIndex, endIndex).getBytes(charset);
        return write(data, 0, data.length);
    }

    @Override
    public Buffer3 write(byte[] source) {
        if (source == null) throw new IllegalArgumentException("source == null");
        return write(source, 0, source.length);
    }

    @Override
    public Buffer3 write(byte[] source, int offset, int byteCount) {
        if (source == null) throw new IllegalArgumentException("source == null");
        BufferUtil.checkOffsetAndCount(source.length, offset, byteCount);
        // Fills the current tail, then takes new segments as needed; size is updated once at the
        // end by the full count.
        int limit = offset + byteCount;
        while (offset < limit) {
            BufferSegment tail = writableSegment(1);
            int toCopy = Math.min(limit - offset, BufferSegment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, toCopy);
            offset += toCopy;
            tail.limit += toCopy;
        }
        size += byteCount;
        return this;
    }

    @Override
    public int write(ByteBuffer source) {
        if (source == null) throw new IllegalArgumentException("source == null");
        // Consumes all of source.remaining(), moving its position forward, and returns that count.
        int byteCount = source.remaining();
        int remaining = byteCount;
        while (remaining > 0) {
            BufferSegment tail = writableSegment(1);
            int toCopy = Math.min(remaining, BufferSegment.SIZE - tail.limit);
            source.get(tail.data, tail.limit, toCopy);
            remaining -= toCopy;
            tail.limit += toCopy;
        }
        size += byteCount;
        return byteCount;
    }

    @Override
    public long writeAll(InnerStream source) throws IOException {
        if (source == null) throw new IllegalArgumentException("source == null");
        long totalBytesRead = 0;
        // Reads chunks of up to SIZE bytes until the source returns -1, and returns the total
        // read.
        for (long readCount; (readCount = source.read(this, BufferSegment.SIZE)) != -1; ) {
            totalBytesRead += readCount;
        }
        return totalBytesRead;
    }

    @Override
    public BufferSink write(InnerStream source, long byteCount) throws IOException {
        // EOFException is thrown if the source ends early, and the bytes already read stay in this
        // buffer.
        while (byteCount > 0) {
            long read = source.read(this, byteCount);
            if (read == -1) throw new EOFException();
            byteCount -= read;
        }
        return this;
    }

    @Override
    public Buffer3 writeByte(int b) {
        BufferSegment tail = writableSegment(1);
        // The cast keeps only the low 8 bits of b.
        tail.data[tail.limit++] = (byte) b;
        size += 1;
        return this;
    }

    @Override
    public Buffer3 writeShort(int s) {
        // Both bytes must fit in one segment, so a tail with one free byte is passed over for a
        // new segment. The order is big-endian: 0x1234 is written as 12 34.
        BufferSegment tail = writableSegment(2);
        byte[] data = tail.data;
        int limit = tail.limit;
        data[limit++] = (byte) ((s >>> 8) & 0xff);
        data[limit++] = (byte) (s & 0xff);
        tail.limit = limit;
        size += 2;
        return this;
    }

    @Override
    public Buffer3 writeShortLe(int s) {
        return writeShort(Short.reverseBytes((short) s));
    }

    @Override
    public Buffer3 writeInt(int i) {
        BufferSegment tail = writableSegment(4);
        byte[] data = tail.data;
        int limit = tail.limit;
        data[limit++] = (byte) ((i >>> 24) & 0xff);
        data[limit++] = (byte) ((i >>> 16) & 0xff);
        data[limit++] = (byte) ((i >>> 8) & 0xff);
        data[limit++] = (byte) (i & 0xff);
        tail.limit = limit;
        size += 4;
        return this;
    }

    @Override
    public Buffer3 writeIntLe(int i) {
        return writeInt(Integer.reverseBytes(i));
    }

    @Override
    public Buffer3 writeLong(long v) {
        // The high int goes first, which makes the long big-endian; writeLongLe reverses the bytes
        // before that.
        writeInt((int) (v >>> 32));
        return writeInt((int) v);
    }

    @Override
    public Buffer3 writeLongLe(long v) {
        return writeLong(Long.reverseBytes(v));
    }

    @Override
    public Buffer3 writeDecimalLong(long v) {
        // Long.toString handles the sign and Long.MIN_VALUE, and readDecimalLong parses the result
        // back.
        return writeUtf8(Long.toString(v));
    }

    @Override
    public Buffer3 writeHexadecimalUnsignedLong(long v) {
        if (v == 0) return writeByte('0');
        // The width is the number of hex digits up to the highest set bit. For 0x1A3,
        // highestOneBit is 0x100 with 8 trailing zeros, so 8 / 4 + 1 = 3 digits. A negative v has
        // bit 63 set and gives 16 digits.
        int width = Long.numberOfTrailingZeros(Long.highestOneBit(v)) / 4 + 1;
        BufferSegment tail = writableSegment(width);
        byte[] data = tail.data;
        // Digits are filled from the right, taking the low nibble each time, so all width bytes
        // must fit in one tail segment.
        for (int pos = tail.limit + width - 1, start = tail.limit; pos >= start; pos--) {
            data[pos] = DIGITS[(int) (v & 0xF)];
            v >>>= 4;
        }
        tail.limit += width;
        size += width;
        return this;
    }

    /** Returns a tail segment that can hold at least {@code minimumCapacity} more bytes, creating it if needed. */
    public BufferSegment writableSegment(int minimumCapacity) {
        // The capacity must be between 1 and SIZE. An empty buffer gets a new one-segment ring
        // from SegmentPool.
        if (minimumCapacity < 1 || minimumCapacity > BufferSegment.SIZE) throw new IllegalArgumentException();
        if (head == null) {
            head = SegmentPool.take();
            return head.next = head.prev = head;
        }
        BufferSegment tail = head.prev;
        // A tail this buffer does not own, or one without minimumCapacity free bytes, is left as
        // it is, and a new segment is pushed after it.
        if (tail.limit + minimumCapacity > BufferSegment.SIZE || !tail.owner) {
            tail = tail.push(SegmentPool.take());
        }
        return tail;
    }

    public BufferSegment obtain(int minimumCapacity) {
        return writableSegment(minimumCapacity);
    }

    /** Moves {@code byteCount} bytes from {@code source} to the end of this buffer, moving whole segments where it can. */
    @Override
    public void write(Buffer3 source, long byteCount) {
        if (source == null) throw new IllegalArgumentException("source == null");
        if (source == this) throw new IllegalArgumentException("source == this");
        BufferUtil.checkOffsetAndCount(source.size, 0, byteCount);
        while (byteCount > 0) {
            // When fewer bytes are wanted than the source head holds, they are copied into this
            // tail if it is owned and has room. Its already-read bytes before pos count as room
            // unless the tail is shared.
            if (byteCount < (source.head.limit - source.head.pos)) {
                BufferSegment tail = head != null ? head.prev : null;
                if (tail != null && tail.owner
                        && (byteCount + tail.limit - (tail.shared ? 0 : tail.pos) <= BufferSegment.SIZE)) {
                    source.head.writeTo(tail, (int) byteCount);
                    source.size -= byteCount;
                    size += byteCount;
                    return;
                } else {
                    // Otherwise the head is split so that its first byteCount bytes form their own
                    // segment, which the code below then moves whole.
                    source.head = source.head.split((int) byteCount);
                }
            }
            // Whole segments are relinked, not copied: popped from the source and pushed after
            // this buffer's tail.
            BufferSegment segmentToMove = source.head;
            long movedByteCount = segmentToMove.limit - segmentToMove.pos;
            source.head = segmentToMove.pop();
            if (head == null) {
                head = segmentToMove;
                head.next = head.prev = head;
            } else {
                BufferSegment tail = head.prev;
                tail = tail.push(segmentToMove);
                // compact is called on the segment just linked; nowhere else in this class calls
                // it.
                tail.compact();
            }
            source.size -= movedByteCount;
            size += movedByteCount;
            byteCount -= movedByteCount;
        }
    }

    public void copyFrom(Buffer3 source, long byteCount) {
        write(source, byteCount);
    }

    public void writeBuffer(Buffer3 source, long byteCount) {
        write(source, byteCount);
    }

    @Override
    public long read(Buffer3 sink, long byteCount) {
        // A null sink or a negative count is rejected before anything is read.
        if (sink == null) throw new IllegalArgumentException("sink == null");
        if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        if (size == 0) return -1L;
        // An empty buffer returns -1. A count above size is cut down to size, so fewer bytes than
        // asked come back without an error.
        if (byteCount > size) byteCount = size;
        sink.write(this, byteCount);
        return byteCount;
    }

    @Override
    public long indexOf(byte b) {
        return indexOf(b, 0, Long.MAX_VALUE);
    }

    @Override
    public long indexOf(byte b, long fromIndex) {
        return indexOf(b, fromIndex, Long.MAX_VALUE);
    }

    @Override
    public long indexOf(byte b, long fromIndex, long toIndex) {
        // toIndex is cut down to size, and an empty range returns -1 without a scan.
        if (fromIndex < 0 || toIndex < fromIndex) {
            throw new IllegalArgumentException(String.format("size=%s fromIndex=%s toIndex=%s", size, fromIndex, toIndex));
        }
        if (toIndex > size) toIndex = size;
        if (fromIndex == toIndex) return -1L;
        long offset = 0;
        for (BufferSegment s = head; s != null; s = s.next) {
            long segmentSize = s.limit - s.pos;
            // Segments that end before fromIndex are skipped. For example, with segments of 10 and
            // 20 bytes and fromIndex 12, the scan starts at the second segment's pos + 2, and a
            // match at its pos + 5 returns 15.
            if (offset + segmentSize > fromIndex) {
                int pos = (int) (s.pos + Math.max(0, fromIndex - offset));
                int limit = (int) Math.min(s.limit, s.pos + toIndex - offset);
                for (; pos < limit; pos++) {
                    if (s.data[pos] == b) return pos - s.pos + offset;
                }
            }
            offset += segmentSize;
            // Stops once toIndex is reached or the tail has been scanned, since the tail's next is
            // head again.
            if (offset >= toIndex || s.next == head) break;
        }
        return -1L;
    }

    @Override
    public long indexOf(ByteString2 bytes) {
        return indexOf(bytes, 0);
    }

    @Override
    public long indexOf(ByteString2 bytes, long fromIndex) {
        if (bytes.size() == 0) throw new IllegalArgumentException("bytes is empty");
        if (fromIndex < 0) throw new IllegalArgumentException("fromIndex < 0");
        // Tries each start from fromIndex up to size - bytes.size() with rangeEquals, and each
        // compare goes through getByte.
        for (long i = fromIndex; i <= size - bytes.size(); i++) {
            if (rangeEquals(i, bytes, 0, bytes.size())) return i;
        }
        return -1L;
    }

    @Override
    public long indexOfElement(ByteString2 targetBytes) {
        return indexOfElement(targetBytes, 0);
    }

    @Override
    public long indexOfElement(ByteString2 targetBytes, long fromIndex) {
        if (fromIndex < 0) throw new IllegalArgumentException("fromIndex < 0");
        // Returns the first index whose byte equals any byte of targetBytes; an empty target gives
        // -1.
        for (long i = fromIndex; i < size; i++) {
            byte b = getByte(i);
            for (int t = 0; t < targetBytes.size(); t++) {
                if (targetBytes.getByte(t) == b) return i;
            }
        }
        return -1L;
    }

    @Override
    public boolean rangeEquals(long offset, ByteString2 bytes) {
        return rangeEquals(offset, bytes, 0, bytes.size());
    }

    @Override
    public boolean rangeEquals(long offset, ByteString2 bytes, int bytesOffset, int byteCount) {
        // Negative or out-of-range arguments return false instead of throwing, and a zero
        // byteCount within range returns true.
        if (offset < 0 || bytesOffset < 0 || byteCount < 0
                || size - offset < byteCount || bytes.size() - bytesOffset < byteCount) {
            return false;
        }
        for (int i = 0; i < byteCount; i++) {
            if (getByte(offset + i) != bytes.getByte(bytesOffset + i)) return false;
        }
        return true;
    }

    /**
     * flush and close do nothing and isOpen returns true, so a closed buffer still holds its
     * segments and can still be used.
     */
    @Override
    public void flush() {
    }

    @Override
    public boolean isOpen() {
        return true;
    }

    @Override
    public void close() {
    }

    @Override
    public Timeout3 timeout() {
        // No timeout applies to an in-memory buffer.
        return Timeout3.NONE;
    }

    public ByteString2 md5() {
        return digest("MD5");
    }

    public ByteString2 sha1() {
        return digest("SHA-1");
    }

    public ByteString2 sha256() {
        return digest("SHA-256");
    }

    private ByteString2 digest(String algorithm) {
        try {
            // Hashes each segment's readable bytes from head around the ring without consuming
            // them. MD5, SHA-1 and SHA-256 are required on every Java platform, so
            // NoSuchAlgorithmException becomes an AssertionError.
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            if (head != null) {
                messageDigest.update(head.data, head.pos, head.limit - head.pos);
                for (BufferSegment s = head.next; s != head; s = s.next) {
                    messageDigest.update(s.data, s.pos, s.limit - s.pos);
                }
            }
            return ByteString2.of(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Buffer3)) return false;
        Buffer3 that = (Buffer3) o;
        // Compares content byte by byte through getByte, so two buffers holding the same bytes in
        // different segment layouts are equal.
        if (size != that.size) return false;
        for (long i = 0; i < size; i++) {
            if (getByte(i) != that.getByte(i)) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        BufferSegment s = head;
        if (s == null) return 0;
        // The hash runs over the bytes in order, not over the segments, so it agrees with equals;
        // an empty buffer gives 0.
        int result = 1;
        do {
            for (int pos = s.pos, limit = s.limit; pos < limit; pos++) {
                result = 31 * result + s.data[pos];
            }
            s = s.next;
        } while (s != head);
        return result;
    }

    @Override
    public String toString() {
        // Goes through snapshot, so buffers larger than Integer.MAX_VALUE throw here.
        return snapshot().toString();
    }

    @Override
    public Buffer3 clone() {
        // The clone gets share() copies of every segment in the same order and the same size, so
        // no bytes are copied.
        Buffer3 result = new Buffer3();
        if (size == 0) return result;
        result.head = head.share();
        result.head.next = result.head.prev = result.head;
        for (BufferSegment s = head.next; s != head; s = s.next) {
            result.head.prev.push(s.share());
        }
        result.size = size;
        return result;
    }

    /** An immutable copy of this buffer's bytes, sharing its segments. */
    public ByteString2 snapshot() {
        // The whole buffer must fit in an int count.
        if (size > Integer.MAX_VALUE) throw new IllegalArgumentException("size > Integer.MAX_VALUE: " + size);
        return snapshot((int) size);
    }

    public ByteString2 snapshot(int byteCount) {
        // Nothing is consumed; a zero count returns the shared EMPTY, and any other count wraps
        // this buffer's first byteCount bytes in a SegmentedByteString.
        if (byteCount == 0) return ByteString2.EMPTY;
        return new SegmentedByteString(this, byteCount);
    }
}
