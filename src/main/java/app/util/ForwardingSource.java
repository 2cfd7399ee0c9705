package app.util;

import java.io.IOException;

/** Base of the HTTP/1.1 response body sources: reads from the codec's source and closes the exchange at the end. */
public abstract class ForwardingSource implements InnerStream {

    public final Http1Codec codec;
    public final DelegatingDeadline timeout;
    public boolean closed;

    public ForwardingSource(Http1Codec codec, Object unused) {
        this.codec = codec;
        this.timeout = new DelegatingDeadline(codec.bufferedSource.timeout());
    }

    @Override
    public Timeout3 timeout() {
        return timeout;
    }

    @Override
    public long read(Buffer3 sink, long byteCount) throws IOException {
        try {
            return codec.bufferedSource.read(sink, byteCount);
        } catch (IOException e) {
            if (codec.streamAllocation != null) codec.streamAllocation.noNewStreams();
            endOfInput();
            throw e;
        }
    }

    /** The body has been read to its end (or abandoned): detach the timeout and close the codec's response. */
    public final void endOfInput() {
        if (codec.state == Http1Codec.STATE_CLOSED) return;
        if (codec.state != Http1Codec.STATE_READING_RESPONSE_BODY) {
            throw new IllegalStateException("state: " + codec.state);
        }
        Http1Codec.detachTimeout(codec, timeout);
        codec.state = Http1Codec.STATE_CLOSED;
    }
}
