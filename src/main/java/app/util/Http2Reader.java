/*
 * Parses HTTP/2 frames from source, one per offer call. offer reads the 9-byte frame header and
 * dispatches on the type to a method that checks the frame's length and stream id, reads its
 * payload and calls the FrameListener. HEADERS and PUSH_PROMISE payloads go through
 * readHeaderBlock, which primes the ContinuationSource that hpackReader reads from. hpackReader's
 * dynamic table persists across blocks, so header blocks must be decoded in the order they arrive.
 * Protocol violations are reported through Http2.ioException.
 */
package app.util;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;
import java.util.logging.Level;

/**
 * Reads HTTP/2 frames (RFC 7540, section 6) and hands each to a {@link FrameListener}. Header blocks,
 * continued over CONTINUATION frames, are decoded with HPACK. {@link #flush()} reads the client's
 * connection preface, which only a server receives.
 */
public final class Http2Reader implements Channel {
    public final Buffer2 source;
    public final boolean client;
    public final ContinuationSource continuation;
    /**
     * Built on the continuation rather than on the raw source. HpackDecoder reads until its source
     * is exhausted, so the continuation's bounds are what end each header block.
     */
    public final HpackDecoder hpackReader;

    public Http2Reader(Buffer2 source, int headerTableSize, boolean client) {
        this.source = source;
        this.client = client;
        this.continuation = new ContinuationSource(source);
        // headerTableSize is the ceiling HpackDecoder enforces on dynamic table size updates.
        this.hpackReader = new HpackDecoder(headerTableSize, continuation);
    }

    @Override
    public void flush() throws IOException {
        if (client) return;
        // Reads exactly as many bytes as the expected preface; a mismatch is reported with those
        // bytes as UTF-8.
        ByteString2 preface = source.readByteString(Http2.CONNECTION_PREFACE.size());
        if (!preface.equals(Http2.CONNECTION_PREFACE)) {
            Http2.ioException("Expected a connection header but was %s", new Object[] {preface.utf8()});
        }
    }

    /** Reads the next frame; false at the end of the stream, before a frame begins. */
    @Override
    public boolean offer(FrameListener handler) throws IOException {
        try {
            // Only a stream that ends before a frame header starts counts as a normal end; an EOF
            // later in the frame propagates to the caller.
            source.require(9);
        } catch (EOFException e) {
            return false;
        }
        int length = Http2.readMedium(source);
        // Inbound frames are capped at Http2.DEFAULT_MAX_FRAME_SIZE whatever settings have been
        // exchanged.
        if (length < 0 || length > Http2.DEFAULT_MAX_FRAME_SIZE) {
            Http2.ioException("FRAME_SIZE_ERROR: %s", new Object[] {length});
        }
        byte type = (byte) (source.readByte() & 0xff);
        byte flags = (byte) (source.readByte() & 0xff);
        // The reserved high bit of the stream id is dropped.
        int streamId = source.readInt() & 0x7fffffff;
        if (Http2.logger().isLoggable(Level.FINE)) {
            Http2.logger().fine(ErrorMessages.format(true, streamId, length, type, flags));
        }
        switch (type) {
            case Http2.TYPE_DATA: readData(handler, length, flags, streamId); break;
            case Http2.TYPE_HEADERS: readHeaders(handler, length, flags, streamId); break;
            case Http2.TYPE_PRIORITY: readPriority(handler, length, streamId); break;
            case Http2.TYPE_RST_STREAM: readRstStream(handler, length, streamId); break;
            case Http2.TYPE_SETTINGS: readSettings(handler, length, flags, streamId); break;
            case Http2.TYPE_PUSH_PROMISE: readPushPromise(handler, length, flags, streamId); break;
            case Http2.TYPE_PING: readPing(handler, length, flags, streamId); break;
            case Http2.TYPE_GOAWAY: readGoAway(handler, length, streamId); break;
            case Http2.TYPE_WINDOW_UPDATE: readWindowUpdate(handler, length, streamId); break;
            default: source.skip(length); // Implementations ignore frames of unknown types.
        }
        return true;
    }

    private void readHeaders(FrameListener handler, int length, byte flags, int streamId) throws IOException {
        if (streamId == 0) Http2.ioException("PROTOCOL_ERROR: TYPE_HEADERS streamId == 0", new Object[0]);
        boolean endStream = (flags & Http2.FLAG_END_STREAM) != 0;
        // The pad-length byte exists only when PADDED is set and is read before any other payload.
        short padding = (flags & Http2.FLAG_PADDED) != 0 ? (short) (source.readByte() & 0xff) : 0;
        if ((flags & Http2.FLAG_PRIORITY) != 0) {
            // The priority fields come before the header fragment, so they are read first and
            // their 5 bytes are taken off the length.
            readPriority(handler, streamId);
            length -= 5; // The stream dependency and weight.
        }
        length = Http2.lengthWithoutPadding(length, flags, padding);
        List<PairKey> headerBlock = readHeaderBlock(length, padding, flags, streamId);
        handler.onHeadersFull(false, endStream, streamId, -1, headerBlock, HeaderBlock.HTTP_2_HEADERS);
    }

    private List<PairKey> readHeaderBlock(int length, short padding, byte flags, int streamId) throws IOException {
        // The continuation starts with the whole fragment left. Its flags and stream id let it
        // follow CONTINUATION frames of the same stream.
        continuation.length = continuation.left = length;
        continuation.padding = padding;
        continuation.flags = flags;
        continuation.streamId = streamId;
        hpackReader.readHeaders();
        return hpackReader.getAndResetHeaderList();
    }

    private void readData(FrameListener handler, int length, byte flags, int streamId) throws IOException {
        if (streamId == 0) Http2.ioException("PROTOCOL_ERROR: TYPE_DATA streamId == 0", new Object[0]);
        boolean inFinished = (flags & Http2.FLAG_END_STREAM) != 0;
        short padding = (flags & Http2.FLAG_PADDED) != 0 ? (short) (source.readByte() & 0xff) : 0;
        length = Http2.lengthWithoutPadding(length, flags, padding);
        // The listener reads the data from source itself. It has to consume exactly length bytes,
        // or the padding skip that follows lands on the wrong bytes.
        handler.onData(inFinished, streamId, source, length);
        source.skip(padding);
    }

    private void readPriority(FrameListener handler, int length, int streamId) throws IOException {
        if (length != 5) Http2.ioException("TYPE_PRIORITY length: %d != 5", new Object[] {length});
        if (streamId == 0) Http2.ioException("TYPE_PRIORITY streamId == 0", new Object[0]);
        readPriority(handler, streamId);
    }

    private void readPriority(FrameListener handler, int streamId) throws IOException {
        int w1 = source.readInt();
        // The top bit marks an exclusive dependency. The weight byte 0..255 maps to 1..256, so a
        // byte of 15 gives weight 16.
        boolean exclusive = (w1 & 0x80000000) != 0;
        int streamDependency = w1 & 0x7fffffff;
        int weight = (source.readByte() & 0xff) + 1;
        handler.onPriority(streamId, streamDependency, weight, exclusive);
    }

    private void readRstStream(FrameListener handler, int length, int streamId) throws IOException {
        if (length != 4) Http2.ioException("TYPE_RST_STREAM length: %d != 4", new Object[] {length});
        if (streamId == 0) Http2.ioException("TYPE_RST_STREAM streamId == 0", new Object[0]);
        int errorCodeInt = source.readInt();
        // Codes that CacheFlag.fromHttp2 does not know come back as null and are rejected.
        CacheFlag errorCode = CacheFlag.fromHttp2(errorCodeInt);
        if (errorCode == null) {
            Http2.ioException("TYPE_RST_STREAM unexpected error code: %d", new Object[] {errorCodeInt});
        }
        handler.onReset(streamId, errorCode);
    }

    private void readSettings(FrameListener handler, int length, byte flags, int streamId) throws IOException {
        if (streamId != 0) Http2.ioException("TYPE_SETTINGS streamId != 0", new Object[0]);
        // A settings ACK must be empty and carries no values; the listener only hears onFrameEnd.
        if ((flags & Http2.FLAG_ACK) != 0) {
            if (length != 0) Http2.ioException("FRAME_SIZE_ERROR ack frame should be empty!", new Object[0]);
            handler.onFrameEnd();
            return;
        }
        // Each entry is a 2-byte id and a 4-byte value, so a length of 12 holds two settings and a
        // length of 10 is refused.
        if (length % 6 != 0) Http2.ioException("TYPE_SETTINGS length %% 6 != 0: %s", new Object[] {length});
        BitFieldValues settings = new BitFieldValues();
        for (int i = 0; i < length; i += 6) {
            int id = source.readShort() & 0xffff;
            int value = source.readInt();
            switch (id) {
                case 1: // HEADER_TABLE_SIZE
                    break;
                case 2: // ENABLE_PUSH
                    if (value != 0 && value != 1) {
                        Http2.ioException("PROTOCOL_ERROR SETTINGS_ENABLE_PUSH != 0 or 1", new Object[0]);
                    }
                    break;
                // Ids 3 and 4 are stored in slots 4 and 7; Http2FrameWriter.settings maps them
                // back.
                case 3: // MAX_CONCURRENT_STREAMS, kept in slot 4
                    id = 4;
                    break;
                case 4: // INITIAL_WINDOW_SIZE, kept in slot 7
                    id = 7;
                    if (value < 0) {
                        Http2.ioException("PROTOCOL_ERROR SETTINGS_INITIAL_WINDOW_SIZE > 2^31 - 1", new Object[0]);
                    }
                    break;
                case 5: // MAX_FRAME_SIZE
                    // The upper bound 16777215 is the largest length a 3-byte frame length field
                    // can hold.
                    if (value < Http2.DEFAULT_MAX_FRAME_SIZE || value > 16777215) {
                        Http2.ioException("PROTOCOL_ERROR SETTINGS_MAX_FRAME_SIZE: %s", new Object[] {value});
                    }
                    break;
                case 6: // MAX_HEADER_LIST_SIZE
                    break;
                default: // Unknown settings are ignored.
                    // continue skips setSlot, so unknown ids never reach the settings object.
                    continue;
            }
            settings.setSlot(id, 0, value);
        }
        handler.onSettings(false, settings);
    }

    private void readPushPromise(FrameListener handler, int length, byte flags, int streamId) throws IOException {
        if (streamId == 0) Http2.ioException("PROTOCOL_ERROR: TYPE_PUSH_PROMISE streamId == 0", new Object[0]);
        short padding = (flags & Http2.FLAG_PADDED) != 0 ? (short) (source.readByte() & 0xff) : 0;
        int promisedStreamId = source.readInt() & 0x7fffffff;
        // The promised id comes before the fragment and is taken off its length, as in
        // Http2FrameWriter.pushPromiseHeaders.
        length -= 4; // The promised stream id.
        length = Http2.lengthWithoutPadding(length, flags, padding);
        List<PairKey> headerBlock = readHeaderBlock(length, padding, flags, streamId);
        handler.onHeaders(streamId, promisedStreamId, headerBlock);
    }

    private void readPing(FrameListener handler, int length, byte flags, int streamId) throws IOException {
        if (length != 8) Http2.ioException("TYPE_PING length != 8: %s", new Object[] {length});
        if (streamId != 0) Http2.ioException("TYPE_PING streamId != 0", new Object[0]);
        int payload1 = source.readInt();
        int payload2 = source.readInt();
        handler.onPing((flags & Http2.FLAG_ACK) != 0, payload1, payload2);
    }

    private void readGoAway(FrameListener handler, int length, int streamId) throws IOException {
        if (length < 8) Http2.ioException("TYPE_GOAWAY length < 8: %s", new Object[] {length});
        if (streamId != 0) Http2.ioException("TYPE_GOAWAY streamId != 0", new Object[0]);
        int lastStreamId = source.readInt();
        int errorCodeInt = source.readInt();
        // Whatever follows the two ints is opaque debug data; when there is none,
        // ByteString2.EMPTY is passed.
        int opaqueDataLength = length - 8;
        CacheFlag errorCode = CacheFlag.fromHttp2(errorCodeInt);
        if (errorCode == null) {
            Http2.ioException("TYPE_GOAWAY unexpected error code: %d", new Object[] {errorCodeInt});
        }
        ByteString2 debugData = ByteString2.EMPTY;
        if (opaqueDataLength > 0) debugData = source.readByteString(opaqueDataLength);
        handler.onPushPromise(lastStreamId, errorCode, debugData);
    }

    private void readWindowUpdate(FrameListener handler, int length, int streamId) throws IOException {
        if (length != 4) Http2.ioException("TYPE_WINDOW_UPDATE length !=4: %s", new Object[] {length});
        // The reserved bit is masked off. No stream id check is made, so stream 0 updates are
        // passed on as well.
        long increment = source.readInt() & 0x7fffffffL;
        if (increment == 0) Http2.ioException("windowSizeIncrement was 0", new Object[0]);
        handler.onWindowUpdate(streamId, increment);
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
