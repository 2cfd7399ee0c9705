/*
 * Contract for an input-stream handler with setters for timeout, callback, cacheability and source
 * stream, plus flush, close, dispose and a closed check. setCallback and setCacheable return the
 * decoder, so those calls can be chained.
 */
package app.util;

import java.io.InputStream;

public interface StreamDecoder {
    void setTimeout(int timeoutMillis);

    StreamDecoder setCallback(StreamWrapper requestCallback);

    StreamDecoder setCacheable(boolean shouldCache);

    boolean isClosed();

    void setInputStream(InputStream inputStream);

    void dispose();

    void close();

    void flush();
}
