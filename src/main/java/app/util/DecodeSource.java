package app.util;

import java.io.Closeable;
import java.io.IOException;

/** The reads the frame and header-block decoders make on a buffered source. */
public interface DecodeSource extends Closeable {
    byte readByte() throws IOException;

    int readInt() throws IOException;

    void skip(long byteCount) throws IOException;
}
