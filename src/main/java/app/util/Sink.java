package app.util;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/** Receives a stream of bytes from a buffer. */
public interface Sink extends Closeable, Flushable {

    /** Removes {@code byteCount} bytes from {@code source} and appends them to this. */
    void write(Buffer3 source, long byteCount) throws IOException;

    @Override
    void flush() throws IOException;

    Timeout3 timeout();

    @Override
    void close() throws IOException;
}
