/*
 * Passes a boolean signal on to the queue's delegate, handing it the reader inside a Logger2
 * section that the finally block ends on every path. On true, errors from onResponse propagate. On
 * false, any Throwable goes to the dispatcher's handleError and the delegate is closed. close
 * closes the reader.
 */
package app.util;

import java.io.Closeable;

public class ScopedResource implements BoolListener, Closeable {

    public final RequestQueue queue;

    public final ByteReader reader;

    public ScopedResource(RequestQueue queue, ByteReader reader) {
        this.queue = queue;
        this.reader = reader;
    }

    @Override
    public void onChanged(boolean success) {
        String key = ApkPathResolver.decodeText("", (short) (KeyPad.get() ^ 0xffff899e));
        Logger2.beginSection(key);
        try {
            if (success) {
                RequestQueue.getDelegate(queue).onResponse(reader);
            } else {
                try {
                    RequestQueue.getDelegate(queue).onResponse(reader);
                } catch (Throwable throwable) {
                    RequestQueue.getDispatcher(queue).handleError(throwable);
                    RequestQueue.getDelegate(queue).close();
                }
            }
        } finally {
            Logger2.endSection(key);
        }
    }

    @Override
    public void close() {
        reader.close();
    }
}
