package app.util;

import java.io.Closeable;
import java.io.IOException;

/** Supplies a stream of bytes: reads at most {@code byteCount} bytes into a buffer, -1 when exhausted. */
public interface InnerStream extends Closeable {

    long read(Buffer3 sink, long byteCount) throws IOException;

    Timeout3 timeout();

    @Override
    void close() throws IOException;
}
