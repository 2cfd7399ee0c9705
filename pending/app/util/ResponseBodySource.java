package app.util;

import java.io.IOException;

public abstract class ResponseBodySource implements InnerStream {
    public boolean closed;
    public final Http1StreamCodec stream;
    public final DelegatingDeadline timeout;

    /* synthetic */ public ResponseBodySource(Http1StreamCodec http1Codec, ReservedMarker2 reservedMarker2) {
        this(http1Codec);
    }

    public ResponseBodySource(Http1StreamCodec http1Codec) {
        this.stream = http1Codec;
        this.timeout = new DelegatingDeadline(Http1StreamCodec.getBufferedSource(http1Codec).timeout());
    }

    @Override
    public Timeout3 timeout() {
        return this.timeout;
    }

    @Override
    public long read(Buffer3 sink, long byteCount) throws IOException {
        try {
            return Http1StreamCodec.getBufferedSource(this.stream).read(sink, byteCount);
        } catch (IOException e) {
            Http1StreamCodec.getStreamAllocation(this.stream).noNewStreams();
            Xiw();
            throw e;
        }
    }

    public final void Xiw() {
        if (Http1StreamCodec.getState(this.stream) != 6) {
            if (Http1StreamCodec.getState(this.stream) != 5) {
                short seed = (short) (DeviceSeedSource.seed() ^ 0x1087);
                throw new IllegalStateException(new StringBuilder(LiteralDecoder.decode("", seed)).append(Http1StreamCodec.getState(this.stream)).toString());
            }
            Http1StreamCodec.detachTimeoutOf(this.stream, this.timeout);
            Http1StreamCodec.setState(this.stream, 6);
        }
    }
}
