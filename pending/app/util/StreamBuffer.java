/*
 * Reads an entire input stream into memory in setInputStream, reports its length to the sink, and
 * on close hands the bytes with their key to the store's stream listener. setInputStream may be
 * called only once, and close needs it to have run first; dispose marks the object closed and
 * drops the bytes without saving them. Callback, cacheability, timeout and flush calls have no
 * effect.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;

/** A StreamDecoder that keeps the data in memory and saves it when it is closed. */
public class StreamBuffer implements StreamDecoder {
    public final AbstractStream2 store;
    public final InterceptorChain sink;
    public TypedBundle key;
    public byte[] data;
    public boolean closed;

    /**
     * Key and sink must be non-null; checkNotNull fails with a message built at runtime.
     */
    public StreamBuffer(AbstractStream2 store, TypedBundle key, InterceptorChain sink) {
        this.store = store;
        short mask = (short) (StreamKeys.getKey() ^ 0xffffbcaf);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints[count] = codec.encode(mask + mask + mask + count + codec.decode(codePoint));
            count++;
        }
        this.key = Preconditions6.checkNotNull(key, new String(codePoints, 0, count));
        this.sink = Preconditions6.checkNotNull(sink,StringDecoderC.decodeWithKeys("",(short) (SeedProvider.seedValue() ^ 0xffff8a4f),(short) (SeedProvider.seedValue() ^ 0xffffca3a)));
    }

    @Override
    public StreamDecoder setCallback(StreamWrapper listener) {
        // Do nothing.
        return this;
    }

    @Override
    public StreamDecoder setCacheable(boolean isCacheable) {
        // Do nothing.
        return this;
    }

    @Override
    public void setInputStream(InputStream data) {
        // The state check makes a second setInputStream call fail once data is held.
        Preconditions6.checkState(this.data == null,CryptoUtils.decodeWithKeyTable("",(short) (SeededRandom.nextInt() ^ 0xffff9a61),(short) (SeededRandom.nextInt() ^ 0xffff91a7)));
        try {
            this.data = Streams.readAll(data);
        } catch (IOException e) {
            // A read failure is rethrown unchecked, and data stays null.
            throw new RuntimeException(e);
        }
        // The sink gets the full byte count at once, used as message size, ready bytes and the
        // onDeadline argument.
        sink.requestMessages(0);
        sink.onMessageSize(0,this.data.length,this.data.length);
        sink.onReadyBytes(this.data.length);
        sink.onDeadline(this.data.length);
    }

    @Override
    public void setTimeout(int timeoutMs) {
        // Do nothing.
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        // closed is set before the check, so closing without data leaves the object closed and
        // still throws.
        closed = true;
        Preconditions6.checkState(data != null,AppUtils.decodeString("",(short) (KeyProviderC.getKey() ^ 0xffffb9b8)));
        store.getStreamListener().putBytes(key, data);
        // Clearing data after saving makes a second close fail the state check instead of saving
        // twice.
        data = null;
        key = null;
    }

    @Override
    public void flush() {
        // Do nothing.
    }

    @Override
    public void dispose() {
        // Unlike close, nothing is handed to the store.
        closed = true;
        data = null;
        key = null;
    }
}
