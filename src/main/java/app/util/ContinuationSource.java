/*
 * Presents a header block split across HTTP/2 CONTINUATION frames as one continuous byte stream.
 * The read method serves bytes from the current frame, with left counting what remains in it. When
 * left reaches zero, it skips the padding, stops at END_HEADERS or parses the next frame header.
 * Callers must set streamId, left, flags and padding for the first frame before reading.
 */
package app.util;

import java.io.IOException;
import java.util.logging.Level;

public final class ContinuationSource implements InnerStream {
    public final Buffer2 source;

    public int streamId;
    public int left;
    public int length;
    public byte flags;
    public short padding;

    public ContinuationSource(Buffer2 source) {
        this.source = source;
    }

    @Override
    public long read(Buffer3 sink, long byteCount) throws IOException {
        // A frame header may announce an empty payload, so keep looping until a frame with bytes
        // arrives or the end flag is seen.
        while (left == 0) {
            source.skip(padding);
            padding = 0;
            // Flag 0x4 is END_HEADERS, which means no further continuation frame follows.
            if ((flags & 0x4) != 0) {
                return -1;
            }
            readContinuationHeader();
        }

        long read = source.read(sink, Math.min(byteCount, left));
        if (read == -1) return -1;
        left -= read;
        return read;
    }

    @Override public Timeout3 timeout() {
        return source.timeout();
    }

    @Override public void close() throws IOException {
    }

    private void readContinuationHeader() throws IOException {
        int previousStreamId = streamId;

        length = left = Http2.readFrameHeader(source);
        byte type = (byte) (source.readByte() & 0xff);
        flags = (byte) (source.readByte() & 0xff);
        if (Http2.logger().isLoggable(Level.FINE)) {
            Http2.logger().fine(ErrorMessages.format(true, previousStreamId, length, type, flags));
        }
        // The mask clears the reserved top bit of the stream identifier.
        streamId = (source.readInt() & 0x7fffffff);
        // only CONTINUATION frames (type 9) may follow
        if (type != 9) {
            throw Http2.ioException(LegacyUtils.decodeStringOffset("", (short)(ConfigSeedSource.getSeed() ^ 0xFFFFC172)), type);
        }
        // A continuation must belong to the same stream as the frame it extends.
        if (streamId != previousStreamId) {
            throw Http2.ioException(AppUtils.decodeStringWithKey("", (short)(SeedGenerator.getSeed() ^ 0xFFFF8F7A)));
        }
    }
}
