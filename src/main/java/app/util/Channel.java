/*
 * Frames go in through offer and buffered output goes out through flush, and the channel is closed
 * as a Closeable.
 */
package app.util;

import java.io.Closeable;
import java.io.IOException;

public interface Channel extends Closeable {
    boolean offer(FrameListener frame) throws IOException;

    void flush() throws IOException;
}
