/*
 * Runs the read loop of a framed, multiplexed connection on a task: execute keeps passing this
 * object to frameReader, which calls back into its listener methods, and stops when offer returns
 * false or throws. Each callback sends a frame to push handling for pushed stream ids, to an
 * existing DataStream, or to connection-wide state such as peer settings, the write window and the
 * shutdown flag. Connection state is read and changed under the connection's monitor, and a
 * stream's window under that stream's monitor. Replies to the peer go to CacheOwner.executor or to
 * the connection's ...Later methods, and both the connection and the reader are closed when the
 * loop ends.
 */
package app.util;

import java.io.IOException;
import java.util.List;

/**
 * The reader thread of a framed connection: reads frames until the peer closes the connection and
 * applies each to the connection and its streams.
 */
public final class ConnectionReader extends TaskSpec implements FrameListener {
    public final CacheOwner connection;
    public final Channel frameReader;

    public ConnectionReader(CacheOwner connection, Channel frameReader) {
        super(connection, "OkHttp %s", connection.name);
        this.connection = connection;
        this.frameReader = frameReader;
    }

    @Override
    public void execute() {
        // Both codes start as INTERNAL_ERROR, so an unchecked exception escaping the loop closes
        // with that. A clean end gives NO_ERROR for the connection and CANCEL for its streams; an
        // IOException gives PROTOCOL_ERROR for both.
        CacheFlag connectionErrorCode = CacheFlag.INTERNAL_ERROR;
        CacheFlag streamErrorCode = CacheFlag.INTERNAL_ERROR;
        try {
            // flush is called once before the first offer.
            frameReader.flush();
            while (frameReader.offer(this)) {
            }
            connectionErrorCode = CacheFlag.NO_ERROR;
            streamErrorCode = CacheFlag.CANCEL;
        } catch (IOException e) {
            connectionErrorCode = CacheFlag.PROTOCOL_ERROR;
            streamErrorCode = CacheFlag.PROTOCOL_ERROR;
        } finally {
            // An IOException from close is swallowed so that the frame reader below is still
            // closed.
            try {
                connection.close(connectionErrorCode, streamErrorCode);
            } catch (IOException ignored) {
            }
            CacheUtil.closeQuietly(frameReader);
        }
    }

    @Override
    public void onData(boolean inFinished, int streamId, Buffer2 source, int length) throws IOException {
        // Pushed stream ids never reach the stream map; their data goes to the connection's push
        // handling.
        if (connection.pushedStream(streamId)) {
            connection.pushDataLater(streamId, source, length, inFinished);
            return;
        }
        DataStream stream = connection.getStream(streamId);
        // An unknown stream is reset as INVALID_STREAM, and length bytes are skipped so that its
        // payload is dropped from the source.
        if (stream == null) {
            connection.writeResetLater(streamId, CacheFlag.INVALID_STREAM);
            source.skip(length);
            return;
        }
        stream.writeData(source, length);
        if (inFinished) stream.receiveFin();
    }

    @Override
    public void onHeadersFull(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId,
            List<PairKey> headerBlock, HeaderBlock mode) {
        if (connection.pushedStream(streamId)) {
            connection.pushHeadersLater(streamId, headerBlock, inFinished);
            return;
        }
        DataStream stream;
        synchronized (connection) {
            // Once shutdown is set, for instance by onPushPromise, header frames that arrive
            // afterwards are dropped.
            if (connection.shutdown) return;
            stream = connection.getStream(streamId);
            if (stream == null) {
                if (mode.failIfStreamAbsent()) {
                    connection.writeResetLater(streamId, CacheFlag.INVALID_STREAM);
                    return;
                }
                // A stream we already refused, or one only we may open.
                if (streamId <= connection.lastGoodStreamId) return;
                // An id with the same parity as nextStreamId is one only this side may open. For
                // example, with nextStreamId 3, an incoming id 5 is ignored while an id 4 opens a
                // new stream.
                if (streamId % 2 == connection.nextStreamId % 2) return;
                DataStream newStream = new DataStream(streamId, connection, outFinished, inFinished, headerBlock);
                // Raising lastGoodStreamId makes the check above ignore this id or any lower id
                // later; the new stream is stored and handed to the executor while the lock is
                // still held.
                connection.lastGoodStreamId = streamId;
                connection.streams.put(streamId, newStream);
                CacheOwner.executor.execute(new WriteTask(this, "OkHttp %s stream %d",
                        new Object[] {connection.name, streamId}, newStream));
                return;
            }
        }
        // For a known stream, a mode that forbids it closes the stream with PROTOCOL_ERROR;
        // otherwise the block is queued as trailers.
        if (mode.failIfStreamPresent()) {
            stream.closeLater(CacheFlag.PROTOCOL_ERROR);
            connection.removeStream(streamId);
            return;
        }
        stream.enqueueTrailers(headerBlock, mode);
        if (inFinished) stream.receiveFin();
    }

    @Override
    public void onHeaders(int streamId, int promisedStreamId, List<PairKey> requestHeaders) {
        // Only the promised id and its request headers are passed on; streamId is not used.
        connection.pushRequestLater(promisedStreamId, requestHeaders);
    }

    @Override
    public void onPriority(int streamId, int dependency, int weight, boolean exclusive) {
        // Priorities are advisory; this connection doesn't weigh its streams.
    }

    @Override
    public void onReset(int streamId, CacheFlag errorCode) {
        if (connection.pushedStream(streamId)) {
            connection.pushResetLater(streamId, errorCode);
            return;
        }
        // Removing the stream first means later frames on that id take the unknown-stream path.
        DataStream stream = connection.removeStream(streamId);
        if (stream != null) stream.setErrorCode(errorCode);
    }

    @Override
    public void onSettings(boolean clearPrevious, BitFieldValues newSettings) {
        long delta = 0;
        DataStream[] streamsToUpdate = null;
        synchronized (connection) {
            // The delta is measured against the window from before this frame. For example, a
            // prior 65536 and a new 131072 add 65536 to each open stream's write window, and a new
            // 32768 gives -32768.
            int priorWriteWindowSize = connection.peerSettings.initialWindowSize(65536);
            if (clearPrevious) connection.peerSettings.reset();
            connection.peerSettings.copyFrom(newSettings);
            // Settings are acknowledged only when the connection's variant is Http2.
            if (connection.variant instanceof Http2) CacheOwner.executor.execute(new DeferredRequest(this, "OkHttp %s ACK Settings",
                    new Object[] {connection.name}, connection.peerSettings));
            int peerInitialWindowSize = connection.peerSettings.initialWindowSize(65536);
            if (peerInitialWindowSize != priorWriteWindowSize) {
                delta = peerInitialWindowSize - priorWriteWindowSize;
                if (!connection.streams.isEmpty()) {
                    // Streams are copied while the connection lock is held, and their windows are
                    // then changed under each stream's own lock, after the connection lock is
                    // released.
                    streamsToUpdate = connection.streams.values().toArray(new DataStream[0]);
                }
            }
        }
        // This task is queued for every settings frame, whether or not the window changed.
        CacheOwner.executor.execute(new QueuedTask2(this, "OkHttp %s settings", connection.name));
        if (streamsToUpdate != null) {
            for (DataStream stream : streamsToUpdate) {
                synchronized (stream) {
                    stream.addWriteWindow(delta);
                }
            }
        }
    }

    /** The peer acknowledged our settings. */
    @Override
    public void onFrameEnd() {
    }

    /** GOAWAY: streams we opened above {@code lastGoodStreamId} were not processed; they fail. */
    @Override
    public void onPushPromise(int lastGoodStreamId, CacheFlag errorCode, ByteString2 debugData) {
        DataStream[] streamsCopy;
        synchronized (connection) {
            streamsCopy = connection.streams.values().toArray(new DataStream[0]);
            // Setting shutdown makes onHeadersFull drop any new stream. For example, with
            // lastGoodStreamId 5, locally opened streams 3, 5 and 7 leave only 7 refused and
            // removed.
            connection.shutdown = true;
        }
        for (DataStream stream : streamsCopy) {
            if (stream.getStreamId() > lastGoodStreamId && stream.isLocalInitiated()) {
                stream.setErrorCode(CacheFlag.REFUSED_STREAM);
                connection.removeStream(stream.getStreamId());
            }
        }
    }

    @Override
    public void onPing(boolean ack, int payload1, int payload2) {
        // An answer to our own ping gets no reply; any other ping is echoed with its two payload
        // values.
        if (!ack) connection.writePingLater(payload1, payload2);
    }

    @Override
    public void onWindowUpdate(int streamId, long windowSizeIncrement) {
        // Stream id 0 means the whole connection's write window; an update for an unknown stream
        // id is ignored.
        if (streamId == 0) {
            synchronized (connection) {
                connection.addBytesToWriteWindow(windowSizeIncrement);
            }
        } else {
            DataStream stream = connection.getStream(streamId);
            if (stream != null) {
                synchronized (stream) {
                    stream.addWriteWindow(windowSizeIncrement);
                }
            }
        }
    }

    /** ALTSVC: alternative services aren't used. */
    @Override
    public void onGoAway(int streamId, String origin, ByteString2 protocol, String host, int port, long maxAge) {
    }
}
