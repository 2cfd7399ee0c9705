/*
 * Source that opens a Sink when asked and can be aborted.
 */
package app.util;

import java.io.IOException;

public interface AbortableSource {
    Sink open() throws IOException;

    void abort();
}
