/*
 * Buffers writes in an in-memory Buffer3 and forwards them to a downstream Sink. Most write
 * methods check the closed flag, throw IllegalStateException when set, append to the buffer, and
 * then call emitCompleteSegments. That call passes only bytes in completed segments downstream and
 * keeps a partial tail buffered. emit pushes every buffered byte, flush also flushes the sink, and
 * close writes the remainder, closes the sink and sets closed. Within this class, only close sets
 * closed to true.
 */
package app.util;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class RealBufferedSink implements BufferSink {

     /**
      * Staging area for every write. It is exposed through buffer() so callers can write to it
      * directly, but then nothing reaches the sink until an emit call.
      */
     public final Buffer3 buffer;

     /**
      * The downstream target. This class owns it, and close closes it.
      */
     public final Sink sink;

     /**
      * Becomes true in close even when writing or closing the sink failed, so a closed sink is
      * never reopened.
      */
     public boolean closed;

     public RealBufferedSink(Sink sink) {
        this.buffer = new Buffer3();
        // A null sink is rejected at construction, so later methods can call sink without
        // checking.
        if (sink == null) {
            throw new NullPointerException(CryptoUtils.decodeString("", (short) (MersenneTwister.getSeedInt() ^ (-4332)), (short) (MersenneTwister.getSeedInt() ^ (-12348))));
        }
        this.sink = sink;
    }

    @Override
    public Buffer3 buffer() {
        return buffer;
    }

    @Override
    public void write(Buffer3 source, long j) throws IOException {
        if (closed) {
            throw new IllegalStateException(LiteralDecoder.decodeXor("", (short) (RandomBits.getSeed() ^ 28179)));
        }
        // Moves j bytes from source into the local buffer first. Anything shorter than a full
        // segment stays here until a later write, emit, flush or close.
        buffer.write(source, j);
        emitCompleteSegments();
    }

    @Override
    public BufferSink write(ByteString2 byteString) throws IOException {
        if (closed) {
            throw new IllegalStateException(OffsetDecoder.decode("", (short) (ShortKeySource.getKey() ^ (-12632))));
        }
        // The append order is fixed: buffer first, then emit. So when the sink throws, the bytes
        // are already buffered and may be sent again by a later emit.
        buffer.write(byteString);
        return emitCompleteSegments();
    }

    @Override
    public BufferSink writeUtf8(String str) throws IOException {
        if (closed) {
            short s = (short) (RandomBits.getSeed() ^ 8964);
            short s2 = (short) (RandomBits.getSeed() ^ 4998);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(c);
                codePoints[index] = category.decodeValue(category.encodeValue(c) - (s + index) + s2);
                index++;
            }
            throw new IllegalStateException(new String(codePoints, 0, index));
        }
        // Encodes the string as UTF-8 into the buffer. The returned value is this sink, which
        // allows chaining.
        buffer.writeUtf8(str);
        return emitCompleteSegments();
    }

    @Override
    public BufferSink writeUtf8(String str, int i, int i2) throws IOException {
        if (closed) {
            throw new IllegalStateException(LiteralDecoder.decode("", (short) (SeedProvider.seedValue() ^ (-579))));
        }
        // Writes only the characters in the given range of str.
        buffer.writeUtf8(str, i, i2);
        return emitCompleteSegments();
    }

    @Override
    public BufferSink writeUtf8CodePoint(int i) throws IOException {
        if (closed) {
            short s = (short) (SeedGenerator.getSeed() ^ (-16034));
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(c);
                codePoints[index] = category.decodeValue(s + s + index + category.encodeValue(c));
                index++;
            }
            throw new IllegalStateException(new String(codePoints, 0, index));
        }
        // Takes one Unicode code point, which becomes one to four UTF-8 bytes in the buffer.
        buffer.writeUtf8CodePoint(i);
        return emitCompleteSegments();
    }

    @Override
    public BufferSink writeString(String str, Charset charset) throws IOException {
        if (closed) {
            throw new IllegalStateException(CryptoUtils.decodePair("", (short) (SeedProvider.seedValue() ^ (-1017)), (short) (SeedProvider.seedValue() ^ (-959))));
        }
        // The charset is applied by the buffer. The closed check above runs first, so a closed
        // sink throws before any encoding happens.
        buffer.writeString(str, charset);
        return emitCompleteSegments();
    }

    @Override
    public BufferSink writeString(String str, int i, int i2, Charset charset) throws IOException {
        if (closed) {
            throw new IllegalStateException(MessageDecoder.decodeIndexed("", (short) (DeviceSeedSource.getSeed() ^ 19316)));
        }
        buffer.writeString(str, i, i2, charset);
        return emitCompleteSegments();
    }

    @Override
    public BufferSink write(byte[] bArr) throws IOException {
        if (!closed) {
            // The open case is handled first here. The closed branch below always throws
            // IllegalStateException and buffers nothing.
            buffer.write(bArr);
            return emitCompleteSegments();
        }
        short s = (short) (DeviceSeedSource.getSeed() ^ 32697);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            int encodeValue = category.encodeValue(c);
            short[] table = ShortTable.table;
            codePoints[index] = category.decodeValue(encodeValue - (table[index % table.length] ^ (s + index)));
            index++;
        }
        throw new IllegalStateException(new String(codePoints, 0, index));
    }

    @Override
    public BufferSink write(byte[] bArr, int i, int i2) throws IOException {
        if (closed) {
            throw new IllegalStateException(MessageDecoder.decode("", (short) (RandomBits.getSeed() ^ 19331)));
        }
        buffer.write(bArr, i, i2);
        return emitCompleteSegments();
    }

    @Override
    public int write(ByteBuffer byteBuffer) throws IOException {
        if (closed) {
            throw new IllegalStateException(LiteralDecoder.decode("", (short) (SeedProvider.seedValue() ^ (-19885))));
        }
        // Returns the count the buffer reports for bytes taken from byteBuffer, not the number
        // emitted to the sink.
        int write = buffer.write(byteBuffer);
        emitCompleteSegments();
        return write;
    }

    @Override
    public long writeAll(InnerStream source) throws IOException {
        // A null source raises IllegalArgumentException instead of the closed check. The closed
        // flag is tested only indirectly, through emitCompleteSegments after the first read.
        if (source != null) {
            long j = 0;
            while (true) {
                // Reads at most 8192 bytes per pass straight into the buffer. For a 20000-byte
                // source whose reads return full counts, that is 8192 + 8192 + 3616, then -1, and
                // the method returns 20000.
                long read = source.read(buffer, 8192L);
                if (read == -1) {
                    return j;
                }
                j += read;
                // Emitting after each read keeps at most about one partial segment buffered while
                // a long source is copied.
                emitCompleteSegments();
            }
        } else {
            short s = (short) (XorShiftState.seedValue() ^ (-9831));
            short s2 = (short) (XorShiftState.seedValue() ^ (-2696));
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(c);
                codePoints[index] = category.decodeValue(s + index + category.encodeValue(c) + s2);
                index++;
            }
            throw new IllegalArgumentException(new String(codePoints, 0, index));
        }
    }

    @Override
    public BufferSink write(InnerStream source, long j) throws IOException {
        // Copies exactly j bytes. If reads return 60 and then 40 with j = 100, the loop ends after
        // two passes. A source ending early raises EOFException, and the bytes already read stay
        // in the buffer.
        while (j > 0) {
            long read = source.read(buffer, j);
            if (read == -1) {
                throw new EOFException();
            }
            j -= read;
            emitCompleteSegments();
        }
        return this;
    }

    @Override
    public BufferSink writeByte(int i) throws IOException {
        if (closed) {
            short s = (short) (KeyProviderC.getKey() ^ (-2239));
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(c);
                codePoints[index] = category.decodeValue(s + index + category.encodeValue(c));
                index++;
            }
            throw new IllegalStateException(new String(codePoints, 0, index));
        }
        // Only the low 8 bits of i are written.
        buffer.writeByte(i);
        return emitCompleteSegments();
    }

    @Override
    public BufferSink writeShort(int i) throws IOException {
        if (closed) {
            throw new IllegalStateException(ApkPathResolver.decodeWithKeys("", (short) (MersenneTwister.getSeedInt() ^ (-21889)), (short) (MersenneTwister.getSeedInt() ^ (-14878))));
        }
        // Writes the low 16 bits of i, most significant byte first.
        buffer.writeShort(i);
        return emitCompleteSegments();
    }

    @Override
    public BufferSink writeShortLe(int i) throws IOException {
        if (!closed) {
            // Same 16 bits as writeShort, but least significant byte first.
            buffer.writeShortLe(i);
            return emitCompleteSegments();
        }
        short s = (short) (SeedProvider.seedValue() ^ (-8226));
        short s2 = (short) (SeedProvider.seedValue() ^ (-8986));
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            int encodeValue = category.encodeValue(c);
            short[] table = ShortTable.table;
            codePoints[index] = category.decodeValue(encodeValue - (table[index % table.length] ^ ((index * s2) + s)));
            index++;
        }
        throw new IllegalStateException(new String(codePoints, 0, index));
    }

    @Override
    public BufferSink writeInt(int i) throws IOException {
        if (closed) {
            throw new IllegalStateException(ApkPathResolver.decodeShifted("", (short) (RandomBits.getSeed() ^ 3706)));
        }
        // Writes four bytes, big-endian.
        buffer.writeInt(i);
        return emitCompleteSegments();
    }

    @Override
    public BufferSink writeIntLe(int i) throws IOException {
        if (closed) {
            throw new IllegalStateException(OffsetDecoder.decodeMasked("", (short) (XorShiftState.seedValue() ^ (-31391))));
        }
        // Writes four bytes, little-endian.
        buffer.writeIntLe(i);
        return emitCompleteSegments();
    }

    @Override
    public BufferSink writeLong(long j) throws IOException {
        if (closed) {
            throw new IllegalStateException(KeyedDecoder.decodePair("", (short) (XorShiftState.seedValue() ^ (-23222)), (short) (XorShiftState.seedValue() ^ (-6399))));
        }
        // Writes eight bytes, big-endian.
        buffer.writeLong(j);
        return emitCompleteSegments();
    }

    @Override
    public BufferSink writeLongLe(long j) throws IOException {
        if (!closed) {
            // Writes eight bytes, little-endian.
            buffer.writeLongLe(j);
            return emitCompleteSegments();
        }
        short s = (short) (MersenneTwister.getSeedInt() ^ (-10561));
        short s2 = (short) (MersenneTwister.getSeedInt() ^ (-15888));
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            codePoints[index] = category.decodeValue(s + index + category.encodeValue(c) - s2);
            index++;
        }
        throw new IllegalStateException(new String(codePoints, 0, index));
    }

    @Override
    public BufferSink writeDecimalLong(long j) throws IOException {
        if (!closed) {
            // Writes the value as decimal text, so -42 becomes the three bytes '-', '4', '2'.
            buffer.writeDecimalLong(j);
            return emitCompleteSegments();
        }
        short s = (short) (KeyProviderC.getKey() ^ (-28762));
        short s2 = (short) (KeyProviderC.getKey() ^ (-25827));
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            int encodeValue = category.encodeValue(c);
            short[] table = ShortTable.table;
            codePoints[index] = category.decodeValue((table[index % table.length] ^ (s + s + (index * s2))) + encodeValue);
            index++;
        }
        throw new IllegalStateException(new String(codePoints, 0, index));
    }

    @Override
    public BufferSink writeHexadecimalUnsignedLong(long j) throws IOException {
        if (closed) {
            throw new IllegalStateException(ApkPathResolver.decodeXorText("", (short) (MersenneTwister.getSeedInt() ^ (-24739))));
        }
        // Writes hexadecimal digits that treat the long as unsigned.
        buffer.writeHexadecimalUnsignedLong(j);
        return emitCompleteSegments();
    }

    @Override
    public BufferSink emitCompleteSegments() throws IOException {
        if (!closed) {
            long byteCount = buffer.completeSegmentByteCount();
            if (byteCount > 0) {
                sink.write(buffer, byteCount);
            }
            return this;
        }
        short s = (short) (MersenneTwister.getSeedInt() ^ (-7102));
        short s2 = (short) (MersenneTwister.getSeedInt() ^ (-5810));
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            int encodeValue = category.encodeValue(c);
            short[] table = ShortTable.table;
            codePoints[index] = category.decodeValue(encodeValue - (table[index % table.length] ^ ((index * s2) + s)));
            index++;
        }
        throw new IllegalStateException(new String(codePoints, 0, index));
    }

    @Override
    public BufferSink emit() throws IOException {
        if (closed) {
            short s = (short) (RandomBits.getSeed() ^ 25097);
            short s2 = (short) (RandomBits.getSeed() ^ 13182);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(c);
                codePoints[index] = category.decodeValue(category.encodeValue(c) - (s + index) - s2);
                index++;
            }
            throw new IllegalStateException(new String(codePoints, 0, index));
        }
        long size = buffer.size();
        if (size > 0) {
            sink.write(buffer, size);
        }
        return this;
    }

    @Override
    public OutputStream outputStream() {
        // Wraps this sink, so bytes written to the stream go through this object's buffer and
        // closed checks.
        return new GuardedOutputStream(this);
    }

    @Override
    public void flush() throws IOException {
        if (closed) {
            short s = (short) (KeyProviderC.getKey() ^ (-23740));
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(c);
                codePoints[index] = category.decodeValue(category.encodeValue(c) - (s ^ index));
                index++;
            }
            throw new IllegalStateException(new String(codePoints, 0, index));
        }
        // Drains the whole buffer before sink.flush(), so flushed output includes the partial
        // tail.
        if (buffer.size > 0) {
            sink.write(buffer, buffer.size);
        }
        sink.flush();
    }

    @Override
    public boolean isOpen() {
        return !closed;
    }

    @Override
    public void close() throws IOException {
        // A second close returns at once, so close is idempotent.
        if (closed) {
            return;
        }
        Throwable th = null;
        // Each step is tried on its own, so a failure while writing the remainder still lets
        // sink.close run.
        try {
            if (buffer.size > 0) {
                sink.write(buffer, buffer.size);
            }
        } catch (Throwable th2) {
            th = th2;
        }
        try {
            sink.close();
        } catch (Throwable th3) {
            // Keeps the first failure. If both the write and the close throw, the write's
            // exception is the one rethrown.
            if (th == null) {
                th = th3;
            }
        }
        // Set before rethrowing, so the sink counts as closed even when close throws.
        closed = true;
        if (th != null) {
            BufferUtil.rethrow(th);
        }
    }

    @Override
    public Timeout3 timeout() {
        // Uses the downstream sink's timeout instead of keeping one of its own.
        return sink.timeout();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        short s = (short) (DeviceSeedSource.getSeed() ^ 8913);
        short s2 = (short) (DeviceSeedSource.getSeed() ^ 30615);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            codePoints[index] = category.decodeValue(category.encodeValue(c) - ((index * s2) ^ s));
            index++;
        }
        // The result includes the sink's own toString between the fixed text pieces.
        return builder.append(new String(codePoints, 0, index)).append(sink)
                .append(KeyedDecoder.decodeMixed("", (short) (RandomBits.getSeed() ^ 19402), (short) (RandomBits.getSeed() ^ 30796))).toString();
    }
}
