package app.util;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.Charset;

/** A sink that keeps a buffer internally so that callers can do small writes without a performance penalty. */
public interface BufferSink extends Sink, WritableByteChannel {

    Buffer3 buffer();

    BufferSink write(ByteString2 byteString) throws IOException;

    BufferSink write(byte[] source) throws IOException;

    BufferSink write(byte[] source, int offset, int byteCount) throws IOException;

    long writeAll(InnerStream source) throws IOException;

    BufferSink write(InnerStream source, long byteCount) throws IOException;

    BufferSink writeUtf8(String string) throws IOException;

    /** {@link #write(ByteString2)} under the name the SPDY writer calls. */
    default BufferSink writeByteString(ByteString2 byteString) throws IOException {
        return write(byteString);
    }

    BufferSink writeUtf8(String string, int beginIndex, int endIndex) throws IOException;

    BufferSink writeUtf8CodePoint(int codePoint) throws IOException;

    BufferSink writeString(String string, Charset charset) throws IOException;

    BufferSink writeString(String string, int beginIndex, int endIndex, Charset charset) throws IOException;

    BufferSink writeByte(int b) throws IOException;

    BufferSink writeShort(int s) throws IOException;

    BufferSink writeShortLe(int s) throws IOException;

    BufferSink writeInt(int i) throws IOException;

    BufferSink writeIntLe(int i) throws IOException;

    BufferSink writeLong(long v) throws IOException;

    BufferSink writeLongLe(long v) throws IOException;

    BufferSink writeDecimalLong(long v) throws IOException;

    BufferSink writeHexadecimalUnsignedLong(long v) throws IOException;

    @Override
    void flush() throws IOException;

    /** Writes all buffered data to the underlying sink. */
    BufferSink emit() throws IOException;

    /** Writes complete segments to the underlying sink, if one exists. */
    BufferSink emitCompleteSegments() throws IOException;

    OutputStream outputStream();
}
