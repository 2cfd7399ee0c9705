package app.util;

import java.io.IOException;

/**
 * The sink of a framed stream: buffers what is written and sends it as DATA frames, no more at a time
 * than the peer's flow-control window for the stream allows.
 */
public final class StreamSink implements Sink {
    /** Bytes buffered before a DATA frame is sent without a flush. */
    public static final long EMIT_BUFFER_SIZE = 16384;

    public final DataStream stream;
    public final Buffer3 sendBuffer = new Buffer3();
    /** True once the local side closed the sink. */
    public boolean closed;
    /** True once a frame with the END_STREAM flag was sent or received as the last outbound one. */
    public boolean finished;

    public StreamSink(DataStream stream) {
        this.stream = stream;
    }

    public static boolean isClosed(StreamSink sink) {
        return sink.closed;
    }

    public static boolean isFinished(StreamSink sink) {
        return sink.finished;
    }

    public static boolean setDone(StreamSink sink, boolean finished) {
        return sink.finished = finished;
    }

    @Override
    public void write(Buffer3 source, long byteCount) throws IOException {
        sendBuffer.write(source, byteCount);
        while (sendBuffer.size() >= EMIT_BUFFER_SIZE) {
            emitDataFrame(false);
        }
    }

    /** Sends as much of the buffer as the write window allows, waiting for window if there is none. */
    private void emitDataFrame(boolean outFinished) throws IOException {
        long toWrite;
        TimeoutSink timeout = DataStream.writeTimeoutOf(stream);
        synchronized (stream) {
            timeout.enter();
            try {
                while (stream.writeBytesMaximum <= 0 && !finished && !closed
                        && DataStream.errorCodeOf(stream) == null) {
                    DataStream.awaitSignal(stream);
                }
            } finally {
                timeout.throwIfTimedOut();
            }
            DataStream.verifyWritable(stream);
            toWrite = Math.min(stream.writeBytesMaximum, sendBuffer.size());
            stream.writeBytesMaximum -= toWrite;
        }
        timeout.enter();
        try {
            DataStream.connectionOf(stream).writeData(DataStream.streamIdOf(stream),
                    outFinished && toWrite == sendBuffer.size(), sendBuffer, toWrite);
        } finally {
            timeout.throwIfTimedOut();
        }
    }

    @Override
    public void flush() throws IOException {
        synchronized (stream) {
            DataStream.verifyWritable(stream);
        }
        while (sendBuffer.size() > 0) {
            emitDataFrame(false);
            DataStream.connectionOf(stream).flush();
        }
    }

    @Override
    public Timeout3 timeout() {
        return DataStream.writeTimeoutOf(stream);
    }

    @Override
    public void close() throws IOException {
        synchronized (stream) {
            if (closed) return;
        }
        if (!finished) {
            if (sendBuffer.size() > 0) {
                while (sendBuffer.size() > 0) {
                    emitDataFrame(true);
                }
            } else {
                DataStream.connectionOf(stream).writeData(DataStream.streamIdOf(stream), true, null, 0);
            }
        }
        synchronized (stream) {
            closed = true;
        }
        DataStream.connectionOf(stream).flush();
        DataStream.maybeClose(stream);
    }
}
