/*
 * Presents the body of a frame, and of any follow-on frames, as one byte stream over a Buffer2.
 * Each read reads a header whenever the current frame's bytes run out and stops once the second
 * header byte has bit 4 set.
 */
package app.util;

import java.io.IOException;
import java.util.logging.Level;

public final class FrameReader implements InnerStream {
    public int streamId;
    public int length;
    public short flags;
    public byte type;
    /**
     * Bytes still unread in the current frame. Zero means a header must be read before any more
     * data is read.
     */
    public int remaining;
    public final Buffer2 source;

    public FrameReader(Buffer2 source) {
        this.source = source;
    }

    @Override
    public long read(Buffer3 sink, long byteCount) throws IOException {
        while(true) {
            // When the frame is used up, the source is told the frame is finished and the flags
            // are cleared. If the last header had bit 4 set, the stream ends with -1. Otherwise
            // the next header is read, and a header with zero length loops again.
            while(this.remaining == 0) {
                this.source.finishFrame(this.flags);
                this.flags = 0;
                if ((this.type & 4) != 0) {
                    return -1L;
                }

                this.readHeader();
            }

            // At most the frame's remaining bytes are requested. With byteCount 8192 and remaining
            // 100, the source is asked for 100.
            long read = this.source.read(sink, Math.min(byteCount, (long)this.remaining));
            if (read == -1L) {
                return -1L;
            }

            this.remaining -= (int)read;
            return read;
        }
    }

    @Override
    public Timeout3 timeout() {
        return this.source.timeout();
    }

    /**
     * The header is a length, a type byte, a second byte stored in type, and a stream id. The top
     * bit of the id is masked off, so 0x80000003 reads as 3. A type other than 9, or an id that
     * differs from the previous frame's, throws an error.
     */
    private void readHeader() throws IOException {
        int previousStreamId = this.streamId;
        this.remaining = FrameIo.readLength(this.source);
        this.length = this.remaining;
        byte frameType = (byte)(this.source.readByte() & 255);
        this.type = (byte)(this.source.readByte() & 255);
        if (FrameIo.logger.isLoggable(Level.FINE)) {
            FrameIo.logger.fine(FrameMessages.describeFrame(true, previousStreamId, this.length, frameType, this.type));
        }

        this.streamId = this.source.readInt() & Integer.MAX_VALUE;
        if (frameType != 9) {
            throw FrameMessages.createError(LegacyUtils.decodeStringKeyed(
                    "",
                    (short) (SeedGenerator.getSeed() ^ 0xffff9b17),
                    (short) (SeedGenerator.getSeed() ^ 0xffffe1ee)),
                    new Object[]{frameType});
        } else if (this.streamId != previousStreamId) {
            throw FrameMessages.createError(ApkPathResolver.decodeTextWithKey(
                    "",
                    (short) (SeedGenerator.getSeed() ^ 0xffffa132),
                    (short) (SeedGenerator.getSeed() ^ 0xffffa196)),
                    new Object[0]);
        }
    }

    @Override
    public void close() throws IOException {
    }
}
