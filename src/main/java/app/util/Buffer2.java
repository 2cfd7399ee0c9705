package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/** A source that keeps a buffer internally so that callers can do small reads without a performance penalty. */
public interface Buffer2 extends InnerStream, ReadableByteChannel, DecodeSource {

    Buffer3 buffer();

    default Buffer3 getBuffer() {
        return buffer();
    }

    /** True when there are no more bytes in this source. */
    boolean exhausted() throws IOException;

    /** Returns when the buffer holds at least {@code byteCount} bytes; throws EOFException if the source runs dry. */
    void require(long byteCount) throws IOException;

    /** True when the buffer holds at least {@code byteCount} bytes, false if the source is exhausted first. */
    boolean request(long byteCount) throws IOException;

    byte readByte() throws IOException;

    short readShort() throws IOException;

    short readShortLe() throws IOException;

    int readInt() throws IOException;

    int readIntLe() throws IOException;

    long readLong() throws IOException;

    long readLongLe() throws IOException;

    long readDecimalLong() throws IOException;

    long readHexadecimalUnsignedLong() throws IOException;

    void skip(long byteCount) throws IOException;

    /** Skips the padding that ends a frame: {@link #skip} under the name the continuation reader calls. */
    default void finishFrame(short padding) throws IOException {
        skip(padding);
    }

    ByteString2 readByteString() throws IOException;

    ByteString2 readByteString(long byteCount) throws IOException;

    /** Consumes the first option of {@code options} that is a prefix of this source and returns its index, or -1. */
    int select(PrefixTrie options) throws IOException;

    byte[] readByteArray() throws IOException;

    byte[] readByteArray(long byteCount) throws IOException;

    int read(byte[] sink) throws IOException;

    void readFully(byte[] sink) throws IOException;

    int read(byte[] sink, int offset, int byteCount) throws IOException;

    void readFully(Buffer3 sink, long byteCount) throws IOException;

    long readAll(Sink sink) throws IOException;

    String readUtf8() throws IOException;

    String readUtf8(long byteCount) throws IOException;

    String readUtf8Line() throws IOException;

    String readUtf8LineStrict() throws IOException;

    String readUtf8LineStrict(long limit) throws IOException;

    default String readUtf8LineLimit(long limit) throws IOException {
        return readUtf8LineStrict(limit);
    }

    int readUtf8CodePoint() throws IOException;

    String readString(Charset charset) throws IOException;

    String readString(long byteCount, Charset charset) throws IOException;

    long indexOf(byte b) throws IOException;

    long indexOf(byte b, long fromIndex) throws IOException;

    long indexOf(byte b, long fromIndex, long toIndex) throws IOException;

    long indexOf(ByteString2 bytes) throws IOException;

    long indexOf(ByteString2 bytes, long fromIndex) throws IOException;

    long indexOfElement(ByteString2 targetBytes) throws IOException;

    long indexOfElement(ByteString2 targetBytes, long fromIndex) throws IOException;

    boolean rangeEquals(long offset, ByteString2 bytes) throws IOException;

    boolean rangeEquals(long offset, ByteString2 bytes, int bytesOffset, int byteCount) throws IOException;

    InputStream inputStream();
}
