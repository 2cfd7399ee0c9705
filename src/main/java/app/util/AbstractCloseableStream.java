/*
 * Base for closeable streams that holds a Buffer2 input, a BufferSink output and an autoClose
 * flag, all fixed at construction; close() is left to subclasses.
 */
package app.util;

import java.io.Closeable;

public abstract class AbstractCloseableStream implements Closeable {
    public final boolean autoClose;
    public final Buffer2 input;
    public final BufferSink output;

    public AbstractCloseableStream(boolean autoClose, Buffer2 input, BufferSink buffer) {
        this.autoClose = autoClose;
        this.input = input;
        this.output = buffer;
    }
}
