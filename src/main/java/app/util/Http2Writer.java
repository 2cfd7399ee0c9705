/*
 * Serialises stream frames onto frameSink. Control frames start with a fixed header word, then a
 * word packing an 8-bit flags byte above a 24-bit length, then the frame fields; data frames start
 * with the stream id. Header lists go into headerSink as a count plus length-prefixed names and
 * values. headerSink deflates them with a preset dictionary into headerBuffer, and the frame
 * methods read headerBuffer's size for the length before copying it out. Frame methods check
 * closed and close sets it; most public methods are synchronized so frames from different threads
 * do not interleave.
 */
package app.util;

import java.io.IOException;
import java.util.List;
import java.util.zip.Deflater;

public final class Http2Writer implements Decoder2 {
    /**
     * Destination of every frame; it is flushed after each frame except push promises and data.
     */
    public final BufferSink frameSink;
    /**
     * Holds the compressed header block between writeNameValueBlock and the frame write that
     * copies it out. Every header-carrying frame shares it, so those methods need the lock.
     */
    public final Buffer3 headerBuffer;
    public final BufferSink headerSink;
    public final boolean clientSide;
    public boolean closed;

    /**
     * The dictionary is set before any input is deflated, so it applies from the first header
     * block onward.
     */
    public Http2Writer(BufferSink sink, boolean client) {
        this.frameSink = sink;
        this.clientSide = client;
        Deflater deflater = new Deflater();
        deflater.setDictionary(DefaultCodecFactory2.DATA_BYTES);
        this.headerBuffer = new Buffer3();
        this.headerSink = Streams2.wrapWriter(new DeflaterSink((Sink) this.headerBuffer, deflater));
    }

    @Override
    public synchronized void connectionPreface() {
    }

    @Override
    public synchronized void flush() throws IOException {
        // Once closed, flush throws instead of touching the closed sink.
        if (!this.closed) {
            this.frameSink.flush();
            return;
        }

        // Decode the error message.
        short key = (short) (XorShiftState.seedValue() ^ 0xffffb99e);
        short step = (short) (XorShiftState.seedValue() ^ 0xfffff0a7);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int next = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(next);
            codePoints[index] = decoder.encodeValue(decoder.decodeValue(next) - (index * step ^ key));
            index++;
        }
        String message = new String(codePoints, 0, index);
        throw new IOException(message);
    }

    @Override
    public synchronized void synStream(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId, List<PairKey> headerBlock) throws IOException {
        // writeNameValueBlock must run first: its flush pushes the compressed bytes into
        // headerBuffer, and the length below depends on their size.
        if (!this.closed) {
            this.writeNameValueBlock(headerBlock);
            // 10 bytes cover the stream id, the associated stream id and the 2-byte field written
            // below; a 30-byte compressed block gives length 40.
            int length = (int) (((long) 10) + this.headerBuffer.size());
            // outFinished sets bit 0 and inFinished sets bit 1, so both true gives flags 3, which
            // lands in the top byte of the next word.
            int flags = 0 | (outFinished ? 1 : 0) | (inFinished ? 2 : 0);
            // Control frame header, type 1.
            this.frameSink.writeInt(-2147287039);
            this.frameSink.writeInt((flags & 255) << 24 | length & 16777215);
            // Stream ids are masked to 31 bits so the top bit stays clear.
            this.frameSink.writeInt(streamId & 2147483647);
            this.frameSink.writeInt(associatedStreamId & 2147483647);
            this.frameSink.writeShort(0);
            this.frameSink.writeAll(this.headerBuffer);
            this.frameSink.flush();
            return;
        }

        // Decode the error message.
        short key = (short) (XorShiftState.seedValue() ^ 0xfffff821);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int next = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(next);
            codePoints[index] = decoder.encodeValue(decoder.decodeValue(next) - (key + key + key + index));
            index++;
        }
        String message = new String(codePoints, 0, index);
        throw new IOException(message);
    }

    @Override
    public synchronized void synReply(boolean outFinished, int streamId, List<PairKey> headerBlock) throws IOException {
        if (!this.closed) {
            this.writeNameValueBlock(headerBlock);
            int flags = outFinished ? 1 : 0;
            // 4 bytes for the stream id precede the header block.
            int length = (int) (((long) 4) + this.headerBuffer.size());
            // Control frame header, type 2.
            this.frameSink.writeInt(-2147287038);
            this.frameSink.writeInt((flags & 255) << 24 | length & 16777215);
            this.frameSink.writeInt(streamId & 2147483647);
            this.frameSink.writeAll(this.headerBuffer);
            this.frameSink.flush();
            return;
        }

        // Decode the error message.
        short key = (short) (KeyProviderC.getConfigSeed() ^ 0xffff981f);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int next = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(next);
            codePoints[index] = decoder.encodeValue((key ^ index) + decoder.decodeValue(next));
            index++;
        }
        String message = new String(codePoints, 0, index);
        throw new IOException(message);
    }

    @Override
    public synchronized void pushPromise(int streamId, List<PairKey> requestHeaders) throws IOException {
        if (this.closed) {
            throw new IOException(StringDecoderC.decodeString("", (short) (BuildSeedSource.nextInt() ^ 0xffff910f)));
        } else {
            this.writeNameValueBlock(requestHeaders);
            // This method does not flush, so the frame waits in frameSink until a later flush.
            int length = (int) (((long) 4) + this.headerBuffer.size());
            // Control frame header, type 8.
            this.frameSink.writeInt(-2147287032);
            this.frameSink.writeInt(length & 16777215 | ((0 & 255) << 24));
            this.frameSink.writeInt(streamId & 2147483647);
            this.frameSink.writeAll(this.headerBuffer);
        }
    }

    @Override
    public void pushPromiseHeaders(int streamId, int promisedStreamId, List<PairKey> requestHeaders) throws IOException {
    }

    @Override
    public synchronized void rstStream(int streamId, CacheFlag errorCode) throws IOException {
        if (this.closed) {
            throw new IOException(MessageDecoder.decode("", (short) (XorShiftState.seedValue() ^ 0xffff9e5f)));
        } else if (errorCode.rstErrorCode == -1) {
            throw new IllegalArgumentException();
        } else {
            // Control frame header, type 3.
            this.frameSink.writeInt(-2147287037);
            // Length 8: stream id plus error code.
            this.frameSink.writeInt(8 & 16777215 | ((0 & 255) << 24));
            this.frameSink.writeInt(streamId & 2147483647);
            this.frameSink.writeInt(errorCode.rstErrorCode);
            this.frameSink.flush();
        }
    }

    @Override
    public int maxDataFrameSize() {
        // Largest payload callers should put into one data frame.
        return 16383;
    }

    @Override
    public synchronized void data(boolean outFinished, int streamId, Buffer3 source, int byteCount) throws IOException {
        int dataFlags = outFinished ? 1 : 0;
        this.writeData(streamId, dataFlags, source, byteCount);
    }

    /**
     * Runs under the lock of data when called from there; it takes no lock of its own.
     */
    public void writeData(int streamId, int flags, Buffer3 buffer, int length) throws IOException {
        if (!this.closed) {
            // The length must fit the 24-bit field, so anything above 16777215 is refused, with
            // the value appended to the message.
            if (((long) length) > 16777215) {
                String message = KeyedDecoder.decodeOffset("", (short) (RandomBits.getSeed() ^ 0x4f91),
                        (short) (RandomBits.getSeed() ^ 0x160a)) + length;
                throw new IllegalArgumentException(message);
            }
            // A data frame begins with the stream id masked to 31 bits, so its first word's top
            // bit is clear, unlike the negative header words of control frames.
            this.frameSink.writeInt(streamId & 2147483647);
            this.frameSink.writeInt((255 & flags) << 24 | 0 & 16777215 | (16777215 & length));
            // A zero length writes only the 8-byte header, such as an empty final frame carrying
            // just flags.
            if (length > 0) {
                this.frameSink.write(buffer, (long) length);
            }
        } else {
            // Decode the error message.
            short key = (short) (XorShiftState.seedValue() ^ 0xffffd8c4);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int next = cursor.nextChar();
                CharDecoder decoder = CharDecoder.kindOf(next);
                codePoints[index] = decoder.encodeValue(key + index + decoder.decodeValue(next));
                index++;
            }
            String message = new String(codePoints, 0, index);
            throw new IOException(message);
        }
    }

    /**
     * Writes the count, then each name and value as a 4-byte length followed by its bytes, all
     * through the deflating sink. The final flush forces the compressed output into headerBuffer
     * so its size is complete. An empty list still writes a count of 0.
     */
    private void writeNameValueBlock(List<PairKey> headerBlock) throws IOException {
        this.headerSink.writeInt(headerBlock.size());
        int size = headerBlock.size();
        int i = 0;
        while (i < size) {
            ByteString2 name = headerBlock.get(i).first;
            this.headerSink.writeInt(name.size());
            this.headerSink.writeByteString(name);
            ByteString2 value = headerBlock.get(i).second;
            this.headerSink.writeInt(value.size());
            this.headerSink.writeByteString(value);
            i++;
        }
        this.headerSink.flush();
    }

    @Override
    public synchronized void settings(BitFieldValues settings) throws IOException {
        if (!this.closed) {
            int size = settings.countSlots();
            // Control frame header, type 4.
            this.frameSink.writeInt(-2147287036);
            // Each setting takes 8 bytes after the 4-byte count, so 2 settings give length 20.
            this.frameSink.writeInt(((size * 8) + 4) & 16777215 | ((0 & 255) << 24));
            this.frameSink.writeInt(size);
            int id = 0;
            // Ids 0 through 10 are scanned in order. Each present slot writes one word holding its
            // flags and id, then one word holding its value.
            while (id <= 10) {
                if (settings.hasSlot(id)) {
                    int flags = settings.getFlags(id);
                    this.frameSink.writeInt((flags & 255) << 24 | id & 16777215);
                    this.frameSink.writeInt(settings.getValue(id));
                }
                id++;
            }
            this.frameSink.flush();
            return;
        }

        // Decode the error message.
        short key = (short) (KeyProviderC.getConfigSeed() ^ 0xffff9324);
        short step = (short) (KeyProviderC.getConfigSeed() ^ 0xffffc912);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int next = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(next);
            int value = decoder.decodeValue(next);
            short[] keys = XorKeyTable.KEYS;
            codePoints[index] = decoder.encodeValue((keys[index % keys.length] ^ key + key + index * step) + value);
            index++;
        }
        String message = new String(codePoints, 0, index);
        throw new IOException(message);
    }

    @Override
    public synchronized void ping(boolean ack, int payload1, int payload2) throws IOException {
        if (this.closed) {
            throw new IOException(SimpleDecoder.decode("", (short) (XorShiftState.seedValue() ^ 0xffffc581)));
        } else if (ack == (this.clientSide != ((payload1 & 1) == 1))) {
            // Control frame header, type 6.
            this.frameSink.writeInt(-2147287034);
            this.frameSink.writeInt(4 & 16777215 | ((0 & 255) << 24));
            this.frameSink.writeInt(payload1);
            this.frameSink.flush();
            return;
        } else {
            // Decode the error message.
            short key = (short) (SeedProvider.seedValue() ^ 0xffffb2da);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int next = cursor.nextChar();
                CharDecoder decoder = CharDecoder.kindOf(next);
                int value = decoder.decodeValue(next);
                short[] keys = XorKeyTable.KEYS;
                codePoints[index] = decoder.encodeValue(value - (keys[index % keys.length] ^ key + index));
                index++;
            }
            String message = new String(codePoints, 0, index);
            throw new IllegalArgumentException(message);
        }
    }

    @Override
    public synchronized void goAway(int lastGoodStreamId, CacheFlag errorCode, byte[] debugData) throws IOException {
        if (!this.closed) {
            // -1 means the code has no form in this frame type, as in rstStream.
            if (errorCode.goAwayErrorCode == -1) {
                String message = KeyedDecoder.decodeAlternating("",
                        (short) (BuildSeedSource.nextInt() ^ 0xffffa5a4), (short) (BuildSeedSource.nextInt() ^ 0xfffffce5));
                throw new IllegalArgumentException(message);
            }
            // Control frame header, type 7.
            this.frameSink.writeInt(-2147287033);
            this.frameSink.writeInt(8 & 16777215 | ((0 & 255) << 24));
            // Length 8: last good stream id plus error code; debugData is not written.
            this.frameSink.writeInt(lastGoodStreamId);
            this.frameSink.writeInt(errorCode.goAwayErrorCode);
            this.frameSink.flush();
        } else {
            // Decode the error message.
            short key = (short) (SeedGenerator.getSeed() ^ 0xffffd335);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int next = cursor.nextChar();
                CharDecoder decoder = CharDecoder.kindOf(next);
                codePoints[index] = decoder.encodeValue(decoder.decodeValue(next) - (key + key + index));
                index++;
            }
            String message = new String(codePoints, 0, index);
            throw new IOException(message);
        }
    }

    @Override
    public synchronized void windowUpdate(int streamId, long windowSizeIncrement) throws IOException {
        if (this.closed) {
            throw new IOException(KeyedDecoder.decodeRolling("", (short) (SeedGenerator.getSeed() ^ 0xffffd77d),
                    (short) (SeedGenerator.getSeed() ^ 0xffffb5d2)));
        } else if (windowSizeIncrement == 0 || windowSizeIncrement > 2147483647L) {
            throw new IllegalArgumentException(StringDecoderC.decodeWithDoubleKey("",
                    (short) (KeyProviderC.getConfigSeed() ^ 0xffffc89f)) + windowSizeIncrement);
        } else {
            // Control frame header, type 9.
            this.frameSink.writeInt(-2147287031);
            this.frameSink.writeInt(8 & 16777215 | ((0 & 255) << 24));
            this.frameSink.writeInt(streamId);
            this.frameSink.writeInt((int) windowSizeIncrement);
            this.frameSink.flush();
        }
    }

    @Override
    public synchronized void close() throws IOException {
        // closed is set before the sinks are closed, so every later frame call throws even if
        // closing fails.
        this.closed = true;
        CharsetName.closeAll(this.frameSink, this.headerSink);
    }

    @Override
    public void ackSettings(BitFieldValues settings) {
    }
}
