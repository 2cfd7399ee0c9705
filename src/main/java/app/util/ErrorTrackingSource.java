package app.util;

import java.io.IOException;

/** A source that records the first read failure in its body, so that a converter's error can be traced to it. */
public final class ErrorTrackingSource extends FilterStream {

    public final BufferedSourceWrapper body;

    public ErrorTrackingSource(BufferedSourceWrapper body, InnerStream delegate) {
        super(delegate);
        this.body = body;
    }

    @Override
    public long read(Buffer3 sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (IOException e) {
            body.failure = e;
            throw e;
        }
    }
}
