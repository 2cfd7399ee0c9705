/*
 * A Closeable whose close ends the current PerfMark task; one shared INSTANCE serves all callers.
 */
package app.util;

import io.perfmark.PerfMark;
import java.io.Closeable;

public final class SharedCloser implements Closeable {

    public static final SharedCloser INSTANCE = new SharedCloser();

    @Override
    public void close() {
        PerfMark.stopTask();
    }
}
