/*
 * Reads a body of known byte length from an Http1Codec, asking for no more than the remaining
 * count on each read and reporting end of stream once it is used up. Each successful read lowers
 * bytesRemaining, and reaching zero calls endOfInput. If the source ends early, the codec's stream
 * allocation is told to take no new streams and a ProtocolException is thrown. close tries to
 * drain leftover bytes briefly and, if that fails, marks the allocation the same way.
 */
package app.util;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

public class FixedLengthSource2 extends ForwardingSource {

    public final Http1Codec source;
    public long bytesRemaining;

    public FixedLengthSource2(Http1Codec source, long length) {

        super(source, null);
        this.source = source;
        this.bytesRemaining = length;

        // A zero-length body is finished at once, so endOfInput runs before any read.
        if (bytesRemaining == 0) {
            endOfInput();
        }
    }

    @Override
    public long read(Buffer3 sink, long byteCount) throws IOException {
        // A negative count is rejected with an IllegalArgumentException whose message ends with
        // that count.
        if (byteCount < 0) {
            StringBuilder builder = new StringBuilder();
            short key = (short) (ReadSeed.get() ^ 0xffffcbb5);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int i = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.of(codePoint);
                codePoints[i] = codec.fromIndex(key + key + i + codec.toIndex(codePoint));
                i++;
            }
            throw new IllegalArgumentException(builder.append(new String(codePoints, 0, i)).append(byteCount).toString());
        }
        // Reading after close raises IllegalStateException.
        if (closed) {
            throw new IllegalStateException(MessageDecoder.decode("", (short) (StateSeed.get() ^ 0xffffc6d0)));
        }
        // Once the declared length has been consumed, -1 signals end of stream without touching
        // the source.
        if (bytesRemaining == 0) {
            return -1;
        }

        // Caps the request at the bytes left so nothing past the body is asked for: with 10 left
        // and 8192 requested, only 10 are requested.
        long read = super.read(sink, Math.min(bytesRemaining, byteCount));
        // The source ran dry before the declared length; endOfInput runs before the
        // ProtocolException is thrown.
        if (read == -1) {
            Http1Codec.getStreamAllocation(source).noNewStreams();
            short key = (short) (StreamSeed.get() ^ 0x3bfa);
            short shift = (short) (StreamSeed.get() ^ 0x159);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int i = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.of(codePoint);
                codePoints[i] = codec.fromIndex(codec.toIndex(codePoint) - (key + i) + shift);
                i++;
            }
            ProtocolException exception = new ProtocolException(new String(codePoints, 0, i));
            endOfInput();
            throw exception;
        }

        bytesRemaining -= read;
        if (bytesRemaining == 0) {
            endOfInput();
        }
        return read;
    }

    @Override
    public void close() throws IOException {
        if (!closed) {
            // Unread bytes are drained for up to 100 ms. If that does not succeed, the allocation
            // is told to take no new streams before the source is marked closed.
            if (bytesRemaining != 0 && !CacheUtil.discard(this, 100, TimeUnit.MILLISECONDS)) {

                Http1Codec.getStreamAllocation(source).noNewStreams();

                endOfInput();
            }
            closed = true;
        }
    }
}
