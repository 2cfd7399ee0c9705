/*
 * offer reads one frame per call. It reads two header words, then treats the frame either as a
 * data frame or as a typed control frame, reads the body from the shared source and calls one
 * listener method. It returns false only when the two header words can't be read and true
 * otherwise, and it throws on bad lengths, versions or codes. Header blocks are read by
 * headerBlockReader, which works over the same source, so close releases that reader.
 */
package app.util;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.List;

/**
 * Reads SPDY/3 frames and hands each to a {@link FrameListener}; name/value header blocks are inflated
 * by {@link ProtoListReader}. The counterpart of the SPDY/3 writer, {@link Http2Writer}.
 */
public final class DefaultEncoder implements Channel {
    public static final int TYPE_SYN_STREAM = 0x1;
    public static final int TYPE_SYN_REPLY = 0x2;
    public static final int TYPE_RST_STREAM = 0x3;
    public static final int TYPE_SETTINGS = 0x4;
    public static final int TYPE_PING = 0x6;
    public static final int TYPE_GOAWAY = 0x7;
    public static final int TYPE_HEADERS = 0x8;
    public static final int TYPE_WINDOW_UPDATE = 0x9;
    public static final int FLAG_FIN = 0x1;
    public static final int FLAG_UNIDIRECTIONAL = 0x2;
    public static final int FLAG_CLEAR_SETTINGS = 0x1;

    public final Buffer2 source;
    /**
     * Decides which ping ids count as this side's own: odd ids for a client, even ids for a
     * server.
     */
    public final boolean client;
    public final ProtoListReader headerBlockReader;

    public DefaultEncoder(Buffer2 source, boolean client) {
        this.source = source;
        this.client = client;
        // The header reader shares the source, so header-block bytes are consumed in step with the
        // frame reads in offer.
        this.headerBlockReader = new ProtoListReader(source);
    }

    /** SPDY/3 has no connection preface. */
    @Override
    public void flush() {
    }

    @Override
    public boolean offer(FrameListener handler) throws IOException {
        int w1;
        int w2;
        // Only the two header words are guarded, so a failure there ends reading quietly, while a
        // failure inside a frame body propagates.
        try {
            w1 = source.readInt();
            w2 = source.readInt();
        } catch (IOException e) {
            return false; // The peer closed the connection.
        }
        // The second word holds flags in its high 8 bits and the payload length in its low 24
        // bits; for example, 0x01000010 gives flags 1 (FIN) and length 16.
        int flags = (w2 & 0xff000000) >>> 24;
        int length = w2 & 0xffffff;
        // A clear top bit marks a data frame whose low 31 bits are the stream id; the source and
        // length go to the listener, which is left to read the payload.
        if ((w1 & 0x80000000) == 0) {
            handler.onData((flags & FLAG_FIN) != 0, w1 & 0x7fffffff, source, length);
            return true;
        }
        // A control frame keeps the version in bits 16 to 30 and the type in the low 16 bits; for
        // example, 0x80030001 is version 3 with type SYN_STREAM.
        int version = (w1 & 0x7fff0000) >>> 16;
        if (version != 3) throw new ProtocolException("version != 3: " + version);
        switch (w1 & 0xffff) {
            case TYPE_SYN_STREAM: {
                int streamId = source.readInt() & 0x7fffffff;
                int associatedStreamId = source.readInt() & 0x7fffffff;
                source.readShort(); // Priority and slot.
                // length includes the 10 bytes already read (stream id, associated id, priority
                // and slot), so the header block is whatever remains.
                List<PairKey> headerBlock = headerBlockReader.readList(length - 10);
                handler.onHeadersFull((flags & FLAG_UNIDIRECTIONAL) != 0, (flags & FLAG_FIN) != 0, streamId,
                        associatedStreamId, headerBlock, HeaderBlock.SPDY_SYN_STREAM);
                return true;
            }
            case TYPE_SYN_REPLY: {
                int streamId = source.readInt() & 0x7fffffff;
                // Only the 4-byte stream id comes before the header block here.
                List<PairKey> headerBlock = headerBlockReader.readList(length - 4);
                handler.onHeadersFull(false, (flags & FLAG_FIN) != 0, streamId, -1, headerBlock,
                        HeaderBlock.SPDY_REPLY);
                return true;
            }
            case TYPE_RST_STREAM: {
                // RST_STREAM has a fixed body of exactly two words: the stream id and the status
                // code.
                checkLength(length, 8, "TYPE_RST_STREAM");
                int streamId = source.readInt() & 0x7fffffff;
                int code = source.readInt();
                // A code that has no mapping yields null, and the read then fails with the code in
                // the message.
                CacheFlag errorCode = CacheFlag.fromSpdy3Rst(code);
                if (errorCode == null) throw new IOException("TYPE_RST_STREAM unexpected error code: " + code);
                handler.onReset(streamId, errorCode);
                return true;
            }
            case TYPE_HEADERS: {
                int streamId = source.readInt() & 0x7fffffff;
                List<PairKey> headerBlock = headerBlockReader.readList(length - 4);
                handler.onHeadersFull(false, false, streamId, -1, headerBlock, HeaderBlock.SPDY_HEADERS);
                return true;
            }
            case TYPE_WINDOW_UPDATE: {
                checkLength(length, 8, "TYPE_WINDOW_UPDATE");
                int streamId = source.readInt() & 0x7fffffff;
                // Masking to 31 bits before the value widens to long keeps the increment
                // non-negative, and an increment of zero is rejected.
                long increment = source.readInt() & 0x7fffffff;
                if (increment == 0) throw new IOException("windowSizeIncrement was 0");
                handler.onWindowUpdate(streamId, increment);
                return true;
            }
            case TYPE_PING: {
                checkLength(length, 4, "TYPE_PING");
                int id = source.readInt();
                // The first argument is true when the id's parity matches this side; for example,
                // a client that receives id 3 passes true, and a server passes false for the same
                // id.
                handler.onPing(client == ((id & 1) == 1), id, 0);
                return true;
            }
            case TYPE_GOAWAY: {
                checkLength(length, 8, "TYPE_GOAWAY");
                int lastGoodStreamId = source.readInt() & 0x7fffffff;
                int code = source.readInt();
                CacheFlag errorCode = CacheFlag.fromSpdyGoAway(code);
                if (errorCode == null) throw new IOException("TYPE_GOAWAY unexpected error code: " + code);
                // GOAWAY here has no debug data, so the empty ByteString2 is passed.
                handler.onPushPromise(lastGoodStreamId, errorCode, ByteString2.EMPTY);
                return true;
            }
            case TYPE_SETTINGS: {
                // length must equal the 4-byte count plus 8 bytes per entry; for example, 2
                // entries need a length of 20.
                int count = source.readInt();
                if (length != 4 + 8 * count) throw new IOException("TYPE_SETTINGS length: " + length + " != 4 + 8 * " + count);
                BitFieldValues settings = new BitFieldValues();
                for (int i = 0; i < count; i++) {
                    int idFlags = source.readInt();
                    // Each entry's first word packs a flag byte above a 24-bit id; setSlot
                    // receives the id, then the flags, then the value word that is read next.
                    settings.setSlot(idFlags & 0xffffff, (idFlags & 0xff000000) >>> 24, source.readInt());
                }
                handler.onSettings((flags & FLAG_CLEAR_SETTINGS) != 0, settings);
                return true;
            }
            default:
                source.skip(length); // Frames of unknown types are ignored.
                return true;
        }
    }

    /**
     * Used by the frame types whose bodies have a fixed size, so that a mismatch fails before any
     * field is read.
     */
    private static void checkLength(int length, int expected, String type) throws IOException {
        if (length != expected) throw new IOException(type + " length: " + length + " != " + expected);
    }

    @Override
    public void close() throws IOException {
        headerBlockReader.close();
    }
}
