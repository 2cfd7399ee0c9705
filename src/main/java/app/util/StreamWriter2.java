/*
 * A contract for a writer fed from an InputStream, with auto-flush, buffer-size and listener
 * settings, plus flush, finish and a closed check.
 */
package app.util;

import java.io.InputStream;

public interface StreamWriter2 {
    void setInput(InputStream streamWrapper);

    void setAutoFlush(boolean flushEnabled);

    boolean isClosed2();

    void setBufferSize(int bufferSize);

    void flush();

    void setListener(StreamWrapper listener);

    void finish();
}
