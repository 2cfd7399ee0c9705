/*
 * Reads bytes from a Buffer2 source without consuming them, copying from the source's buffer at
 * this reader's own position into the caller's sink. It records the buffer's head segment and that
 * segment's start offset, and each read fails if either has changed since then. The source is
 * asked for more data as needed, and closing only marks this reader, not the source.
 */
package app.util;

import java.io.IOException;

public final class SegmentReader implements InnerStream {

    public final Buffer3 buffer;
    public final Buffer2 source;

    public BufferSegment segment;
    public int segmentPos;
    public long position;

    public boolean closed;

    public SegmentReader(Buffer2 source) {
        this.source = source;

        buffer = source.getBuffer();

        // Get starting segment
        segment = buffer.head;
        // With an empty buffer no segment is recorded yet; -1 holds the place until read picks up
        // the head.
        segmentPos = segment != null ? segment.pos : -1;
    }

    @Override
    public long read(Buffer3 sink, long byteCount) throws IOException {
        // A negative count fails before the closed check.
        if (byteCount < 0) {
            throw new IllegalArgumentException(PairDecoder.decodeStepped("", (short) (BaseSeed.value() ^ 0x7074),
                    (short) (BaseSeed.value() ^ 0x65b7)) + byteCount);
        }

        if (closed) {
            short mask = (short) (BiasSeed.value() ^ 0xffff887b);
            short step = (short) (BiasSeed.value() ^ 0xffff8478);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes[index] = codec.fromCode((index * step ^ mask) + codec.toCode(ch));
                index++;
            }
            throw new IllegalStateException(new String(codes, 0, index));
        }

        // The buffer head must still be the segment seen before.
        if (segment != null && (segment != buffer.head || segmentPos != buffer.head.pos)) {
            // Thrown when the recorded segment or its offset differs from the buffer's current
            // head; this runs before the zero-count shortcut, so even an empty read fails here.
            throw new IllegalStateException(SingleDecoder.decodeRotated("",
                    (short) (OffsetSeed.value() ^ 0xffff8b3d)));
        }

        if (byteCount == 0) {
            return 0;
        }

        // Asks the source to buffer at least position + 1 bytes, one byte beyond what this reader
        // has already copied; false means end of stream.
        if (!source.request(position + 1)) {
            // No more bytes available.
            return -1;
        }

        // Pick up the head segment if none was recorded yet.
        if (segment == null && (segment = buffer.head) != null) {
            // Records the head's offset the first time data appears, so later reads can check it.
            segmentPos = buffer.head.pos;
        }

        // Never copies past the buffered bytes: with size 10, position 4 and byteCount 8 it copies
        // 6, and position becomes 10.
        long toCopy = Math.min(byteCount, buffer.size - position);
        buffer.writeTo(sink, position, toCopy);
        position += toCopy;

        return toCopy;
    }

    @Override
    public Timeout3 timeout() {
        return source.timeout();
    }

    @Override
    public void close() throws IOException {
        // Leaves the source open; later reads throw IllegalStateException.
        closed = true;
    }
}
