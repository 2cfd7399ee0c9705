/*
 * Base for a source that reads from the codec's buffered source, with a timeout that is a
 * DelegatingDeadline over that source's timeout. When a read fails, it marks the stream allocation
 * to take no new streams, ends input, and then rethrows the exception.
 */
package app.util;

import java.io.IOException;

public abstract class ForwardingSource implements InnerStream {
    public boolean closed;
    public final Http1Codec stream;
    public final DelegatingDeadline timeout;

    /* synthetic */ public ForwardingSource(Http1Codec http1Codec, ReservedMarker2 reservedMarker2) {
        this(http1Codec);
    }

    public ForwardingSource(Http1Codec http1Codec) {
        this.stream = http1Codec;
        this.timeout = new DelegatingDeadline(Http1Codec.bufferedSourceOf(http1Codec).timeout());
    }

    @Override
    public Timeout3 timeout() {
        return this.timeout;
    }

    @Override
    public long read(Buffer3 sink, long byteCount) throws IOException {
        try {
            return Http1Codec.bufferedSourceOf(this.stream).read(sink, byteCount);
        } catch (IOException e) {
            Http1Codec.getStreamAllocation(this.stream).noNewStreams();
            endOfInput();
            throw e;
        }
    }

    public final void endOfInput() {
        // If the codec is already in state 6, nothing happens. From state 5 it detaches this
        // source's timeout and sets state 6. Any other state throws, with the current state
        // appended to the message.
        if (Http1Codec.stateOf(this.stream) != 6) {
            if (Http1Codec.stateOf(this.stream) != 5) {
                short seed = (short) (DeviceSeedSource.seed() ^ 0x1087);
                throw new IllegalStateException(new StringBuilder(LiteralDecoder.decode("", seed)).append(Http1Codec.stateOf(this.stream)).toString());
            }
            Http1Codec.detachTimeout(this.stream, this.timeout);
            Http1Codec.setState(this.stream, 6);
        }
    }
}
