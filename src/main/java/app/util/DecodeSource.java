package app.util;

import java.io.Closeable;
import java.io.IOException;

/** The reads the frame and header-block decoders make on a buffered source. */
public interface DecodeSource extends Closeable {
    byte readByte() throws IOException;

    int readInt() throws IOException;

    void skip(long byteCount) throws IOException;

    long read(Buffer3 sink, long byteCount) throws IOException;

    ByteString2 readByteString(long byteCount) throws IOException;
}
