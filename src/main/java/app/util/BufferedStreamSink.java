/*
 * A stream whose close only releases its exchange and does not call the superclass close.
 */
package app.util;

import java.io.IOException;

/** A stream whose close releases its exchange. */
public class BufferedStreamSink extends AbstractCloseableStream {
    public final PooledConnection source;
    public final Exchange buffer;

    public BufferedStreamSink(PooledConnection source, boolean writeRequestHeadersEagerly,
            Buffer2 requestBody, BufferSink sink, Exchange buffer) {
        super(writeRequestHeadersEagerly, requestBody, sink);
        this.source = source;
        this.buffer = buffer;
    }

    @Override
    public void close() throws IOException {
        // Passes -1, two true flags and no exception; what these mean is up to Exchange.release.
        buffer.release(-1L, true, true, null);
    }
}
