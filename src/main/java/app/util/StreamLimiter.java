package app.util;

import java.io.IOException;

/** The compressed bytes of one SPDY/3 header block: reads no further than the block's remaining length. */
public final class StreamLimiter implements InnerStream {
    public final ProtoListReader owner;
    public final DecodeSource source;

    public StreamLimiter(ProtoListReader owner, DecodeSource source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public long read(Buffer3 sink, long byteCount) throws IOException {
        int remaining = ProtoListReader.getRemaining(owner);
        if (remaining == 0) return -1; // Out of this block's bytes.
        long read = source.read(sink, Math.min(byteCount, remaining));
        if (read == -1) return -1;
        ProtoListReader.setRemaining(owner, (int) (remaining - read));
        return read;
    }

    @Override
    public Timeout3 timeout() {
        return source instanceof InnerStream ? ((InnerStream) source).timeout() : Timeout3.NONE;
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
