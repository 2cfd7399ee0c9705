/*
 * Serializes HTTP/2 frames onto the sink. Every public write is synchronized and first calls
 * checkOpen, so any call after close fails with an IOException. Each frame begins with the 9-byte
 * header from frameHeader, which also caps its payload at maxFrameSize. maxFrameSize changes only
 * when ackSettings acknowledges the peer's settings. Control frames flush at once; data and header
 * frames stay buffered until flush() is called.
 */
package app.util;

import java.io.IOException;
import java.util.List;
import java.util.logging.Level;

/**
 * Writes HTTP/2 frames (RFC 7540, section 6). Header blocks are HPACK-coded by {@link HpackEncoder3}
 * and split over CONTINUATION frames when they exceed the peer's maximum frame size.
 */
public final class Http2FrameWriter implements Decoder2 {
    public final BufferSink sink;
    public final boolean client;
    /**
     * Holds one encoded header block at a time: each header write drains exactly what hpackWriter
     * just put in, split over the first frame and its continuations.
     */
    public final Buffer3 hpackBuffer = new Buffer3();
    public final HpackEncoder3 hpackWriter = new HpackEncoder3(hpackBuffer);
    public int maxFrameSize = Http2.DEFAULT_MAX_FRAME_SIZE;
    public boolean closed;

    public Http2FrameWriter(BufferSink sink, boolean client) {
        this.sink = sink;
        this.client = client;
    }

    @Override
    public synchronized void connectionPreface() throws IOException {
        checkOpen();
        if (!client) return; // Nothing to write for servers.
        if (Http2.logger().isLoggable(Level.FINE)) {
            Http2.logger().fine(">> CONNECTION " + Http2.CONNECTION_PREFACE.hex());
        }
        sink.write(Http2.CONNECTION_PREFACE.toByteArray());
        sink.flush();
    }

    @Override
    public synchronized void ackSettings(BitFieldValues peerSettings) throws IOException {
        checkOpen();
        // Slot five is where Http2Reader keeps MAX_FRAME_SIZE. Adopting it here lets later frames
        // grow to the peer's limit; the acknowledgement itself is an empty SETTINGS frame on
        // stream 0.
        maxFrameSize = peerSettings.getSlotFiveOr(maxFrameSize);
        frameHeader(0, 0, Http2.TYPE_SETTINGS, Http2.FLAG_ACK);
        sink.flush();
    }

    @Override
    public synchronized void pushPromiseHeaders(int streamId, int promisedStreamId, List<PairKey> requestHeaders)
            throws IOException {
        checkOpen();
        hpackWriter.writeHeaders(requestHeaders);
        long byteCount = hpackBuffer.size();
        // The 4-byte promised stream id shares the payload, so less room is left for the header
        // fragment. With maxFrameSize 16384 and a 20000-byte block, 16380 bytes go here without
        // END_HEADERS and 3620 follow in one CONTINUATION frame.
        int length = (int) Math.min(maxFrameSize - 4, byteCount);
        byte flags = byteCount == length ? Http2.FLAG_END_HEADERS : 0;
        frameHeader(streamId, length + 4, Http2.TYPE_PUSH_PROMISE, flags);
        sink.writeInt(promisedStreamId & 0x7fffffff);
        sink.write(hpackBuffer, length);
        if (byteCount > length) writeContinuationFrames(streamId, byteCount - length);
    }

    @Override
    public synchronized void flush() throws IOException {
        checkOpen();
        sink.flush();
    }

    @Override
    public synchronized void synStream(boolean outFinished, boolean inFinished, int streamId,
            int associatedStreamId, List<PairKey> headerBlock) throws IOException {
        checkOpen();
        // synStream and synReply both become a single HEADERS frame.
        headers(outFinished, streamId, headerBlock);
    }

    @Override
    public synchronized void synReply(boolean outFinished, int streamId, List<PairKey> headerBlock)
            throws IOException {
        checkOpen();
        headers(outFinished, streamId, headerBlock);
    }

    @Override
    public synchronized void pushPromise(int streamId, List<PairKey> headerBlock) throws IOException {
        checkOpen();
        headers(false, streamId, headerBlock);
    }

    @Override
    public synchronized void rstStream(int streamId, CacheFlag errorCode) throws IOException {
        checkOpen();
        // This check runs before frameHeader, so a refused code leaves no partial frame on the
        // sink.
        if (errorCode.httpCode == -1) throw new IllegalArgumentException();
        frameHeader(streamId, 4, Http2.TYPE_RST_STREAM, Http2.FLAG_NONE);
        sink.writeInt(errorCode.httpCode);
        sink.flush();
    }

    @Override
    public int maxDataFrameSize() {
        return maxFrameSize;
    }

    @Override
    public synchronized void data(boolean outFinished, int streamId, Buffer3 source, int byteCount)
            throws IOException {
        checkOpen();
        // frameHeader refuses a byteCount above maxFrameSize, so callers split data by
        // maxDataFrameSize. A zero byteCount still writes a header, which can end the stream with
        // an empty frame.
        frameHeader(streamId, byteCount, Http2.TYPE_DATA, outFinished ? Http2.FLAG_END_STREAM : Http2.FLAG_NONE);
        if (byteCount > 0) sink.write(source, byteCount);
    }

    @Override
    public synchronized void settings(BitFieldValues settings) throws IOException {
        checkOpen();
        // Each setting takes 6 bytes, a 2-byte id and a 4-byte value, so three set slots give an
        // 18-byte payload.
        frameHeader(0, settings.countSlots() * 6, Http2.TYPE_SETTINGS, Http2.FLAG_NONE);
        for (int i = 0; i < BitFieldValues.SLOT_COUNT; i++) {
            if (!settings.hasSlot(i)) continue;
            int id = i;
            // This is the inverse of the id-to-slot mapping in Http2Reader.readSettings, so a
            // settings object read in comes back out with the same ids.
            if (id == 4) {
                id = 3; // MAX_CONCURRENT_STREAMS
            } else if (id == 7) {
                id = 4; // INITIAL_WINDOW_SIZE
            }
            sink.writeShort(id);
            sink.writeInt(settings.getValue(i));
        }
        sink.flush();
    }

    @Override
    public synchronized void ping(boolean ack, int payload1, int payload2) throws IOException {
        checkOpen();
        // The 8-byte payload is written as two ints; answering a ping sets the ACK flag.
        frameHeader(0, 8, Http2.TYPE_PING, ack ? Http2.FLAG_ACK : Http2.FLAG_NONE);
        sink.writeInt(payload1);
        sink.writeInt(payload2);
        sink.flush();
    }

    @Override
    public synchronized void goAway(int lastGoodStreamId, CacheFlag errorCode, byte[] debugData)
            throws IOException {
        checkOpen();
        if (errorCode.httpCode == -1) throw new IllegalArgumentException("errorCode.httpCode == -1");
        frameHeader(0, 8 + debugData.length, Http2.TYPE_GOAWAY, Http2.FLAG_NONE);
        sink.writeInt(lastGoodStreamId);
        sink.writeInt(errorCode.httpCode);
        if (debugData.length > 0) sink.write(debugData);
        sink.flush();
    }

    @Override
    public synchronized void windowUpdate(int streamId, long windowSizeIncrement) throws IOException {
        checkOpen();
        // An increment must fit in 1..2^31-1 so that the int cast below keeps its value.
        if (windowSizeIncrement == 0 || windowSizeIncrement > 0x7fffffffL) {
            Http2.illegalArgumentException("windowSizeIncrement == 0 || windowSizeIncrement > 0x7fffffffL: %s",
                    new Object[] {windowSizeIncrement});
        }
        frameHeader(streamId, 4, Http2.TYPE_WINDOW_UPDATE, Http2.FLAG_NONE);
        sink.writeInt((int) windowSizeIncrement);
        sink.flush();
    }

    @Override
    public synchronized void close() throws IOException {
        // closed is set before the sink is closed, so later calls fail checkOpen even if
        // sink.close throws.
        closed = true;
        sink.close();
    }

    private void headers(boolean outFinished, int streamId, List<PairKey> headerBlock) throws IOException {
        hpackWriter.writeHeaders(headerBlock);
        long byteCount = hpackBuffer.size();
        // A HEADERS frame carries nothing besides the fragment, so it can take the full
        // maxFrameSize. END_HEADERS is set only when the whole block fits, while END_STREAM can be
        // added either way.
        int length = (int) Math.min(maxFrameSize, byteCount);
        byte flags = byteCount == length ? Http2.FLAG_END_HEADERS : 0;
        if (outFinished) flags |= Http2.FLAG_END_STREAM;
        frameHeader(streamId, length, Http2.TYPE_HEADERS, flags);
        sink.write(hpackBuffer, length);
        if (byteCount > length) writeContinuationFrames(streamId, byteCount - length);
    }

    /**
     * Sends the rest in chunks of at most maxFrameSize, and only the last carries END_HEADERS. For
     * example, 40000 bytes with a 16384 limit go out as 16384, 16384 and then 7232.
     */
    private void writeContinuationFrames(int streamId, long byteCount) throws IOException {
        while (byteCount > 0) {
            int length = (int) Math.min(maxFrameSize, byteCount);
            byteCount -= length;
            frameHeader(streamId, length, Http2.TYPE_CONTINUATION, byteCount == 0 ? Http2.FLAG_END_HEADERS : 0);
            sink.write(hpackBuffer, length);
        }
    }

    /**
     * Writes the 3-byte length, the type, the flags and the 4-byte stream id. The length and the
     * reserved bit are checked first.
     */
    private void frameHeader(int streamId, int length, byte type, byte flags) throws IOException {
        if (Http2.logger().isLoggable(Level.FINE)) {
            Http2.logger().fine(ErrorMessages.format(false, streamId, length, type, flags));
        }
        if (length > maxFrameSize) {
            Http2.illegalArgumentException("FRAME_SIZE_ERROR length > %d: %d", new Object[] {maxFrameSize, length});
        }
        if ((streamId & 0x80000000) != 0) {
            Http2.illegalArgumentException("reserved bit set: %s", new Object[] {streamId});
        }
        Http2.writeMedium(sink, length);
        sink.writeByte(type & 0xff);
        sink.writeByte(flags & 0xff);
        sink.writeInt(streamId & 0x7fffffff);
    }

    private void checkOpen() throws IOException {
        if (closed) throw new IOException("closed");
    }
}
