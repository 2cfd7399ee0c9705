/*
 * One multiplexed stream on a connection. It holds the stream id, the request headers and, once
 * they arrive, the reply headers. A source receives incoming data and a sink sends outgoing data,
 * and a send budget follows the peer's window. The object's monitor guards the headers, the error
 * code and the finish flags. Threads waiting for headers block in wait() and are woken by
 * notifyAll when headers, FIN or an error code arrive. When both sides have ended, or a reset is
 * sent, the stream removes itself from the connection.
 */
package app.util;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;

public final class DataStream
{
    public long readBytesTotal = 0L;
    /**
     * Bytes the peer currently allows this side to send. It starts at the peer's initial window
     * and changes through addWriteWindow.
     */
    public long writeBytesMaximum;
    public final int streamId;
    public final CacheOwner connection;
    /**
     * Null until the reply headers arrive; trailers are appended to it later.
     */
    public List<PairKey> responseHeaders;
    public final List<PairKey> requestHeaders;
    /**
     * Set only once, by tryClose or setErrorCode. A non-null value means the stream ended
     * abnormally.
     */
    public CacheFlag errorCode = null;
    public final TimeoutSink readTimeout = new TimeoutSink(this);
    public final TimeoutSink writeTimeout = new TimeoutSink(this);
    public final PipeSource2 source;
    public final StreamSink sink;

    public DataStream(int streamId, CacheOwner connection, boolean outFinished, boolean inFinished, List<PairKey> requestHeaders)
    {
        // A null connection or a null header list is rejected with NullPointerException before any
        // field is set.
        if (connection == null)
        {
            short key = (short) (KeyProviderE.keyValue() ^ 0x14c);
            short factor = (short) (KeyProviderE.keyValue() ^ 0x63c6);
            // decode the message text
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext())
            {
                int codePoint = reader.nextCodePoint();
                CharCodec mapper = CharCodec.forChar(codePoint);
                codePoints[count] = mapper.charAt(mapper.indexOf(codePoint) - (count * factor ^ key));
                count++;
            }
            throw new NullPointerException(new String(codePoints, 0, count));
        }
        if (requestHeaders == null)
        {
            throw new NullPointerException(AppUtils.decodeStringOffset("", (short) (XorShiftState.seedValue() ^ 0xffffd458)));
        }
        this.streamId = streamId;
        this.connection = connection;
        // The send budget comes from the peer's settings and the receive window from the local
        // settings; 65536 is the argument to each lookup.
        this.writeBytesMaximum = connection.peerSettings.initialWindowSize(65536);
        long localInitialWindowSize = connection.localSettings.initialWindowSize(65536);
        this.source = new PipeSource2(this, localInitialWindowSize, null);
        this.sink = new StreamSink(this);
        // The finish flags given at creation mark a direction that has already ended.
        PipeSource2.setFinished(this.source, inFinished);
        StreamSink.setDone(this.sink, outFinished);
        this.requestHeaders = requestHeaders;
    }

    public int getStreamId()
    {
        return streamId;
    }

    /**
     * Returns false once an error code is set, or once the source and the sink
     * are each finished or closed and response headers have arrived.
     */
    public synchronized boolean isOpen()
    {
        if (errorCode != null)
        {
            return false;
        }
        if ((PipeSource2.isFinished(source) || PipeSource2.isClosed(source))
                && (StreamSink.isFinished(sink) || StreamSink.isClosed(sink))
                && responseHeaders != null)
        {
            return false;
        }
        return true;
    }

    /** Returns true if this stream was created by this peer. */
    public boolean isLocalInitiated()
    {
        // Odd ids count as client-made. For example, id 3 on a connection whose client flag is
        // true gives true, and id 2 gives false.
        boolean streamIsClient = ((streamId & 1) == 1);
        return connection.client == streamIsClient;
    }

    public CacheOwner getConnection()
    {
        return connection;
    }

    public List<PairKey> getRequestHeaders()
    {
        return requestHeaders;
    }

    public synchronized List<PairKey> awaitResponseHeaders() throws IOException
    {
        // The read timeout runs across the whole wait. The finally block stops it and throws if it
        // expired, even when the loop ended normally.
        readTimeout.enter();
        try
        {
            // The loop re-checks after each wake-up. It ends on headers or an error code,
            // signalled by receiveFin, enqueueTrailers, tryClose or setErrorCode.
            while (responseHeaders == null && errorCode == null)
            {
                waitForSignal();
            }
        }
        finally
        {
            readTimeout.throwIfTimedOut();
        }
        // Headers win even if an error code was set after they arrived.
        if (responseHeaders != null)
        {
            return responseHeaders;
        }
        else
        {
            StringBuilder builder = new StringBuilder();
            short key = (short) (SeedProvider.value() ^ 0xffffcd31);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext())
            {
                int codePoint = reader.nextCodePoint();
                CharCodec mapper = CharCodec.forChar(codePoint);
                int index = mapper.indexOf(codePoint);
                short[] table = CipherTable.entries;
                codePoints[count] = mapper.charAt(index - (table[count % table.length] ^ key + count));
                count++;
            }
            // Otherwise the stream failed first, and the IOException message ends with the error
            // code.
            throw new IOException(builder.append(new String(codePoints, 0, count)).append(errorCode).toString());
        }
    }

    /**
     * Returns the reason why this stream was closed, or null if it closed
     * normally or has not yet been closed.
     */
    public synchronized CacheFlag getErrorCode()
    {
        return errorCode;
    }

    /**
     * Sends a reply to an incoming stream.
     *
     * @param out true to create an output stream that we can use to send data to
     *     the remote peer.
     */
    public void receiveHeaders(List<PairKey> headers, boolean out) throws IOException
    {
        boolean outFinished = false;
        synchronized (this)
        {
            if (headers == null)
            {
                throw new NullPointerException(StringDecoder.decodeWithKeys("", (short) (SeedProvider.value() ^ 0xffffcb9b),
                        (short) (SeedProvider.value() ^ 0xffffb52d)));
            }
            // Reply headers may be sent only once; a second call fails with IllegalStateException.
            if (this.responseHeaders != null)
            {
                short key = (short) (KeyProviderE.keyValue() ^ 0x470d);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext())
                {
                    int codePoint = reader.nextCodePoint();
                    CharCodec mapper = CharCodec.forChar(codePoint);
                    codePoints[count] = mapper.charAt(key + key + key + count + mapper.indexOf(codePoint));
                    count++;
                }
                throw new IllegalStateException(new String(codePoints, 0, count));
            }
            this.responseHeaders = headers;
            // With no outgoing body, the sink is marked done at once, so the header frame itself
            // ends this side.
            if (!out)
            {
                StreamSink.setDone(this.sink, true);
                outFinished = true;
            }
        }
        // The header write happens after the lock is released. The flush is done only when this
        // frame ends the outgoing side.
        connection.writeHeaders(streamId, outFinished, headers);
        if (outFinished)
        {
            connection.flush();
        }
    }

    public Timeout3 getReadTimeout()
    {
        return readTimeout;
    }

    public Timeout3 getWriteTimeout()
    {
        return writeTimeout;
    }

    /** Returns a source that reads data from the peer. */
    public InnerStream getSource()
    {
        return source;
    }

    /** Returns a sink that can be used to write data to the peer. */
    public Sink getSink()
    {
        synchronized (this)
        {
            // A stream opened by the peer must get its reply headers through receiveHeaders before
            // its body can be written.
            if (responseHeaders == null && !isLocalInitiated())
            {
                short key = (short) (RandomBits.getSeed() ^ 0xc4e);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext())
                {
                    int codePoint = reader.nextCodePoint();
                    CharCodec mapper = CharCodec.forChar(codePoint);
                    int index = mapper.indexOf(codePoint);
                    short[] table = CipherTable.entries;
                    codePoints[count] = mapper.charAt((table[count % table.length] ^ key + key + count) + index);
                    count++;
                }
                throw new IllegalStateException(new String(codePoints, 0, count));
            }
        }
        return sink;
    }

    /**
     * Abnormally terminate this stream.
     */
    public void sendReset(CacheFlag errorCode) throws IOException
    {
        // tryClose decides whether a reset is owed. sendReset writes it at once and may throw,
        // while closeLater hands it to writeResetLater.
        if (tryClose(errorCode))
        {
            connection.writeReset(streamId, errorCode);
        }
    }

    public void closeLater(CacheFlag errorCode)
    {
        if (tryClose(errorCode))
        {
            connection.writeResetLater(streamId, errorCode);
        }
    }

    private boolean tryClose(CacheFlag errorCode)
    {
        synchronized (this)
        {
            // Returns false if the stream already failed, or if both directions finished normally,
            // so a completed stream gets no reset.
            if (this.errorCode != null)
            {
                return false;
            }
            if (PipeSource2.isFinished(source) && StreamSink.isFinished(sink))
            {
                return false;
            }
            // Waking the waiters lets awaitResponseHeaders see the new error code.
            this.errorCode = errorCode;
            notifyAll();
        }
        // The stream is removed from the connection after the lock is released.
        connection.removeStream(streamId);
        return true;
    }

    public void enqueueTrailers(List<PairKey> trailers, HeaderBlock sentForTrailers)
    {
        CacheFlag errorCodeToClose = null;
        boolean open = true;
        synchronized (this)
        {
            // A block that arrives before any reply headers becomes the reply headers. If it is
            // invalid as an initial block, that is a PROTOCOL_ERROR.
            if (this.responseHeaders == null)
            {
                if (sentForTrailers.isInvalidInitial())
                {
                    errorCodeToClose = CacheFlag.PROTOCOL_ERROR;
                }
                else
                {
                    this.responseHeaders = trailers;
                    open = isOpen();
                    notifyAll();
                }
            }
            else if (sentForTrailers.isInvalidTrailer())
            {
                // A later block is accepted only as trailers; an invalid one closes the stream
                // with STREAM_CLOSED.
                errorCodeToClose = CacheFlag.STREAM_CLOSED;
            }
            else
            {
                // A new list is built, so a list already handed out by awaitResponseHeaders stays
                // unchanged. For example, 3 headers plus 2 trailers give a 5-entry list.
                List<PairKey> newHeaders = new ArrayList<PairKey>();
                newHeaders.addAll(this.responseHeaders);
                newHeaders.addAll(trailers);
                this.responseHeaders = newHeaders;
            }
        }
        // closeLater fits here because this method declares no IOException, and sendReset may
        // throw. Otherwise, a stream that these headers completed is removed.
        if (errorCodeToClose != null)
        {
            closeLater(errorCodeToClose);
        }
        else if (!open)
        {
            connection.removeStream(streamId);
        }
    }

    /** Received data for this stream. */
    public void writeData(Buffer2 buffer2, int dataLength) throws IOException
    {
        source.transferFrom(buffer2, dataLength);
    }

    /** Received FIN. */
    public void receiveFin()
    {
        boolean open;
        synchronized (this)
        {
            // FIN ends only the incoming side. The stream stays open until the sink has also ended
            // and reply headers exist.
            PipeSource2.setFinished(this.source, true);
            open = isOpen();
            notifyAll();
        }
        if (!open)
        {
            connection.removeStream(streamId);
        }
    }

    public synchronized void setErrorCode(CacheFlag errorCode)
    {
        // Only the first error code is kept; later ones are ignored.
        if (this.errorCode == null)
        {
            this.errorCode = errorCode;
            notifyAll();
        }
    }

    private void maybeClose() throws IOException
    {
        boolean open;
        boolean remove;
        synchronized (this)
        {
            // remove holds when the source was closed before the peer finished sending and the
            // sink is done. For example, a closed, unfinished source with a finished sink leads to
            // a CANCEL reset.
            remove = !PipeSource2.isFinished(source) && PipeSource2.isClosed(source)
                    && (StreamSink.isFinished(sink) || StreamSink.isClosed(sink));
            open = isOpen();
        }
        if (remove)
        {
            // RST this stream to prevent additional data from being sent. This
            // is safe because the input stream is closed (we won't use any
            // further bytes) and the output stream is either finished or closed
            // (so RSTing both streams doesn't cause harm).
            sendReset(CacheFlag.CANCEL);
        }
        else if (!open)
        {
            // Otherwise, a stream that is no longer open simply leaves the connection.
            connection.removeStream(streamId);
        }
    }

    private void checkWritable() throws IOException
    {
        // The checks run in order: closed, then finished, then error code. Each fails with an
        // IOException, and the first match decides the message.
        if (StreamSink.isClosed(sink))
        {
            short key = (short) (XorShiftState.seedValue() ^ 0xffffe752);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext())
            {
                int codePoint = reader.nextCodePoint();
                CharCodec mapper = CharCodec.forChar(codePoint);
                codePoints[count] = mapper.charAt(key + key + count + mapper.indexOf(codePoint));
                count++;
            }
            throw new IOException(new String(codePoints, 0, count));
        }
        if (StreamSink.isFinished(sink))
        {
            throw new IOException(JarVerifier.decodeWithOffset("", (short) (KeyProviderC.keyValue() ^ 0xffff9da1)));
        }
        if (errorCode != null)
        {
            StringBuilder builder = new StringBuilder();
            short key = (short) (XorShiftState.seedValue() ^ 0xffffda55);
            short shift = (short) (XorShiftState.seedValue() ^ 0xffffe0c7);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext())
            {
                int codePoint = reader.nextCodePoint();
                CharCodec mapper = CharCodec.forChar(codePoint);
                codePoints[count] = mapper.charAt(mapper.indexOf(codePoint) - (key + count) + shift);
                count++;
            }
            throw new IOException(builder.append(new String(codePoints, 0, count)).append(errorCode).toString());
        }
    }

    public void addWriteWindow(long delta) {
        // A window update adds to the send budget. For example, 65536 plus a delta of 1000 allows
        // 66536 bytes. A negative delta shrinks the budget, and only a positive delta wakes
        // waiting threads.
        writeBytesMaximum += delta;
        if (delta > 0)
        {
            notifyAll();
        }
    }

    /**
     * These static accessors give code outside the class the private state and the private
     * maybeClose, checkWritable and waitForSignal.
     */
    public static CacheFlag errorCodeOf(DataStream stream) {
        return stream.errorCode;
    }

    public static TimeoutSink readTimeoutOf(DataStream stream) {
        return stream.readTimeout;
    }

    public static CacheOwner connectionOf(DataStream stream) {
        return stream.connection;
    }

    public static int streamIdOf(DataStream stream) {
        return stream.streamId;
    }

    /**
     * As with waitForSignal, the caller must hold this stream's monitor.
     */
    public static void awaitSignal(DataStream stream) throws InterruptedIOException {
        stream.waitForSignal();
    }

    public static TimeoutSink writeTimeoutOf(DataStream stream) {
        return stream.writeTimeout;
    }

    public static void maybeClose(DataStream stream) throws IOException {
        stream.maybeClose();
    }

    public static void verifyWritable(DataStream stream) throws IOException {
        stream.checkWritable();
    }

    /** Resets the stream because of {@code cause}. */
    public void close(CacheFlag errorCode, IOException cause) throws IOException {
        // Goes through sendReset, so nothing is written if the stream has already closed.
        sendReset(errorCode);
    }

    public static void closeIfFinished(DataStream stream) throws IOException {
        // Same as maybeClose(DataStream).
        stream.maybeClose();
    }

    /**
     * Must run while holding this object's monitor. An interrupt is turned into
     * InterruptedIOException, so callers handle only IOException.
     */
    private void waitForSignal() throws InterruptedIOException {
        try {
            wait();
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
    }

}
