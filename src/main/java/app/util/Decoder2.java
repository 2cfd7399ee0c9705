package app.util;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

/**
 * Writes the frames of a framed connection (HTTP/2 or SPDY/3). {@link #pushPromise(int, List)} writes a
 * HEADERS frame on an open stream; {@link #pushPromiseHeaders} announces a pushed stream.
 */
public interface Decoder2 extends Closeable {
    /** Sends the client connection preface (HTTP/2) where the protocol has one. */
    void connectionPreface() throws IOException;

    /** Acknowledges the peer's settings and applies those that affect the writer. */
    void ackSettings(BitFieldValues peerSettings) throws IOException;

    void pushPromiseHeaders(int streamId, int promisedStreamId, List<PairKey> requestHeaders) throws IOException;

    void flush() throws IOException;

    void synStream(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId,
            List<PairKey> headerBlock) throws IOException;

    void synReply(boolean outFinished, int streamId, List<PairKey> headerBlock) throws IOException;

    void pushPromise(int streamId, List<PairKey> headerBlock) throws IOException;

    void rstStream(int streamId, CacheFlag errorCode) throws IOException;

    /** The largest {@code byteCount} a single {@link #data} call may carry. */
    int maxDataFrameSize();

    void data(boolean outFinished, int streamId, Buffer3 source, int byteCount) throws IOException;

    void settings(BitFieldValues settings) throws IOException;

    void ping(boolean ack, int payload1, int payload2) throws IOException;

    void goAway(int lastGoodStreamId, CacheFlag errorCode, byte[] debugData) throws IOException;

    void windowUpdate(int streamId, long windowSizeIncrement) throws IOException;

    /** Resets a stream: the name the connection's push tasks call {@link #rstStream} by. */
    default void delete(int streamId, CacheFlag errorCode) throws IOException {
        rstStream(streamId, errorCode);
    }

    /** Acknowledges the peer's settings: the name the settings task calls {@link #ackSettings} by. */
    default void send(BitFieldValues peerSettings) throws IOException {
        ackSettings(peerSettings);
    }

    /** Grants the peer more window: the name the connection's window task calls {@link #windowUpdate} by. */
    default void writeAt(int streamId, long windowSizeIncrement) throws IOException {
        windowUpdate(streamId, windowSizeIncrement);
    }
}
