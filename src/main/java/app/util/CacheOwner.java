package app.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A framed connection: many concurrent {@link DataStream}s multiplexed over one socket by HTTP/2.
 * Made by {@link ConnectionBuilder2}; {@link #start()} sends the preface and settings and starts the
 * reader thread ({@link ConnectionReader}).
 */
public final class CacheOwner implements Closeable {
    /** Client-side stream receive window: large so that responses aren't held back by flow control. */
    public static final int CLIENT_WINDOW_SIZE = 16 * 1024 * 1024;
    /** The connection-level window every connection starts with (RFC 7540, 6.9.2). */
    public static final int DEFAULT_CONNECTION_WINDOW = 65535;

    /** Runs the stream, reset, window and ping tasks of all connections. */
    public static final ExecutorService executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60,
            TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), CacheUtil.threadFactory("OkHttp FramedConnection", true));

    public final ContentTypes protocol;
    public final boolean client;
    public final Threading listener;
    public final String name;
    public final Map<Integer, DataStream> streams = new HashMap<>();
    public int lastGoodStreamId;
    public int nextStreamId;
    public boolean shutdown;
    /** Runs the push observer's calls in order, one at a time. */
    public final ExecutorService pushExecutor;
    public final ItemCallback pushObserver;
    public final Set<Integer> currentPushRequests = new LinkedHashSet<>();

    /** Bytes read on the connection that the peer hasn't been granted back yet. */
    public long readBytesTotal = 0;
    /** Bytes we may still send on the connection before the peer grants more. */
    public long writeBytesMaximum = DEFAULT_CONNECTION_WINDOW;
    /** Our settings, sent to the peer. */
    public final BitFieldValues settings = new BitFieldValues();
    public final BitFieldValues localSettings = settings;
    /** The peer's settings, as its SETTINGS frames set them. */
    public final BitFieldValues peerSettings = new BitFieldValues();

    public final Transport2 variant;
    public final Socket socket;
    public final Decoder2 writer;
    /** The writer under the names the push and settings tasks use. */
    public final Decoder2 storage;
    public final Decoder2 transport;
    public final ConnectionReader readerRunnable;

    public CacheOwner(ConnectionBuilder2 builder, Holder2 marker) throws IOException {
        protocol = ConnectionBuilder2.getProtocol(builder);
        pushObserver = ConnectionBuilder2.getLogLevel(builder);
        client = ConnectionBuilder2.getVerbose(builder);
        listener = ConnectionBuilder2.getThreading(builder);
        name = ConnectionBuilder2.getHostName2(builder);
        nextStreamId = client ? 1 : 2;
        if (client) settings.setSlot(BitFieldValues.INDEX_SEVEN, 0, CLIENT_WINDOW_SIZE);
        if (protocol == ContentTypes.PREFERRED || protocol == ContentTypes.H2_PRIOR_KNOWLEDGE) {
            variant = new Http2();
        } else if (protocol == ContentTypes.SPDY_3) {
            variant = new DefaultCodecFactory2();
        } else {
            throw new IllegalArgumentException("Unsupported framed protocol: " + protocol);
        }
        pushExecutor = new ThreadPoolExecutor(0, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                CacheUtil.threadFactory(CacheUtil.format("OkHttp %s Push Observer", name), true));
        socket = ConnectionBuilder2.getSocket(builder);
        writer = variant.openStream(ConnectionBuilder2.getReaderConfig(builder), client);
        storage = writer;
        transport = writer;
        readerRunnable = new ConnectionReader(this,
                variant.openConnection((Buffer2) ConnectionBuilder2.getWriterConfig(builder), client));
    }

    /** Sends the connection preface and our settings, then starts reading frames. */
    public void start() throws IOException {
        writer.connectionPreface();
        writer.settings(settings);
        int windowSize = settings.initialWindowSize(65536);
        if (windowSize != 65536) writer.windowUpdate(0, windowSize - 65536);
        new Thread(readerRunnable).start();
    }

    public ContentTypes getProtocol() {
        return protocol;
    }

    public synchronized int openStreamCount() {
        return streams.size();
    }

    public synchronized DataStream getStream(int id) {
        return streams.get(id);
    }

    public synchronized DataStream removeStream(int streamId) {
        DataStream stream = streams.remove(streamId);
        notifyAll(); // The removed stream may be the one a writer waits for window on.
        return stream;
    }

    /** Opens a stream with {@code requestHeaders}; {@code out} to write a body, {@code in} to read one. */
    public DataStream newStream(List<PairKey> requestHeaders, boolean out, boolean in) throws IOException {
        boolean outFinished = !out;
        boolean inFinished = !in;
        DataStream stream;
        synchronized (writer) {
            synchronized (this) {
                if (shutdown) throw new IOException("shutdown");
                int streamId = nextStreamId;
                nextStreamId += 2;
                stream = new DataStream(streamId, this, outFinished, inFinished, requestHeaders);
                if (stream.isOpen()) streams.put(streamId, stream);
            }
            writer.synStream(outFinished, inFinished, stream.getStreamId(), 0, requestHeaders);
        }
        if (!out) writer.flush();
        return stream;
    }

    public void writeHeaders(int streamId, boolean outFinished, List<PairKey> headers) throws IOException {
        writer.synReply(outFinished, streamId, headers);
    }

    /** Sends {@code byteCount} bytes of {@code buffer} as DATA frames, waiting for connection window. */
    public void writeData(int streamId, boolean outFinished, Buffer3 buffer, long byteCount) throws IOException {
        if (byteCount == 0) {
            writer.data(outFinished, streamId, buffer, 0);
            return;
        }
        while (byteCount > 0) {
            int toWrite;
            synchronized (this) {
                try {
                    while (writeBytesMaximum <= 0) {
                        if (!streams.containsKey(streamId)) throw new IOException("stream closed");
                        wait();
                    }
                } catch (InterruptedException e) {
                    throw new InterruptedIOException();
                }
                toWrite = (int) Math.min(Math.min(byteCount, writeBytesMaximum), writer.maxDataFrameSize());
                writeBytesMaximum -= toWrite;
            }
            byteCount -= toWrite;
            writer.data(outFinished && byteCount == 0, streamId, buffer, toWrite);
        }
    }

    /** Grants this side {@code delta} more bytes of connection window; call while holding this. */
    public void addBytesToWriteWindow(long delta) {
        writeBytesMaximum += delta;
        if (delta > 0) notifyAll();
    }

    public void writeReset(int streamId, CacheFlag errorCode) throws IOException {
        writer.rstStream(streamId, errorCode);
    }

    /** {@link #writeReset} under the name the deferred reset task calls. */
    public void writeFlag(int streamId, CacheFlag errorCode) throws IOException {
        writeReset(streamId, errorCode);
    }

    public void writeResetLater(int streamId, CacheFlag errorCode) {
        executor.execute(new DeferredCall2(this, "OkHttp %s stream %d", new Object[] {name, streamId},
                streamId, errorCode));
    }

    /** Grants the peer {@code unacknowledged} more bytes on a stream, or the connection for id 0. */
    public void sendWindowUpdate(int streamId, long unacknowledged) {
        executor.execute(new ChannelWriteTask(this, "OkHttp Window Update %s stream %d",
                new Object[] {name, streamId}, streamId, unacknowledged));
    }

    /** Answers a ping of the peer. */
    public void writePingLater(int payload1, int payload2) {
        executor.execute(new SilentIoTask(this, "OkHttp %s ping %08x%08x", new Object[] {name, payload1, payload2},
                true, payload1, payload2, null));
    }

    /** Writes a ping; {@code pingToken}, a record of a ping awaiting its answer, isn't kept here. */
    public static void write(CacheOwner owner, boolean reply, int payload1, int payload2, ByteSink pingToken)
            throws IOException {
        owner.writer.ping(reply, payload1, payload2);
    }

    /** The listener told of the peer's settings. */
    public static Threading get(CacheOwner owner) {
        return owner.listener;
    }

    public void flush() throws IOException {
        writer.flush();
    }

    /** Sends GOAWAY: the peer may open no more streams; streams already open go on. */
    public void shutdown(CacheFlag statusCode) throws IOException {
        synchronized (writer) {
            int lastGoodStreamId;
            synchronized (this) {
                if (shutdown) return;
                shutdown = true;
                lastGoodStreamId = this.lastGoodStreamId;
            }
            writer.goAway(lastGoodStreamId, statusCode, CacheUtil.EMPTY_BYTE_ARRAY);
        }
    }

    @Override
    public void close() throws IOException {
        close(CacheFlag.NO_ERROR, CacheFlag.CANCEL);
    }

    public void close(CacheFlag connectionCode, CacheFlag streamCode) throws IOException {
        IOException thrown = null;
        try {
            shutdown(connectionCode);
        } catch (IOException e) {
            thrown = e;
        }
        DataStream[] streamsToClose = null;
        synchronized (this) {
            if (!streams.isEmpty()) {
                streamsToClose = streams.values().toArray(new DataStream[0]);
                streams.clear();
            }
        }
        if (streamsToClose != null) {
            for (DataStream stream : streamsToClose) {
                try {
                    stream.sendReset(streamCode);
                } catch (IOException e) {
                    if (thrown == null) thrown = e;
                }
            }
        }
        try {
            writer.close();
        } catch (IOException e) {
            if (thrown == null) thrown = e;
        }
        try {
            if (socket != null) socket.close();
        } catch (IOException e) {
            thrown = e;
        }
        if (thrown != null) throw thrown;
    }

    /** Streams the peer pushes carry even ids on a client (RFC 7540, 5.1.1). */
    public boolean pushedStream(int streamId) {
        return client && variant instanceof Http2 && streamId != 0 && (streamId & 1) == 0;
    }

    public void pushRequestLater(int streamId, List<PairKey> requestHeaders) {
        synchronized (this) {
            if (currentPushRequests.contains(streamId)) {
                writeResetLater(streamId, CacheFlag.PROTOCOL_ERROR);
                return;
            }
            currentPushRequests.add(streamId);
        }
        pushExecutor.execute(new CacheRemoveTask(this, "OkHttp %s Push Request[%s]", new Object[] {name, streamId},
                streamId, requestHeaders));
    }

    public void pushHeadersLater(final int streamId, final List<PairKey> headers, final boolean inFinished) {
        pushExecutor.execute(new NamedRunnable2("OkHttp %s Push Headers[%s]", name, streamId) {
            @Override
            public void execute() {
                endPush(streamId, pushObserver.handleItemsFlagged(streamId, headers, inFinished), inFinished);
            }
        });
    }

    /** Reads the pushed data now, on the reader thread, and hands it to the observer later. */
    public void pushDataLater(final int streamId, Buffer2 source, final int byteCount, final boolean inFinished)
            throws IOException {
        final Buffer3 buffer = new Buffer3();
        source.require(byteCount);
        source.read(buffer, byteCount);
        pushExecutor.execute(new NamedRunnable2("OkHttp %s Push Data[%s]", name, streamId) {
            @Override
            public void execute() {
                try {
                    endPush(streamId, pushObserver.handleRecord(streamId, buffer, byteCount, inFinished), inFinished);
                } catch (IOException ignored) {
                }
            }
        });
    }

    private void endPush(int streamId, boolean cancel, boolean inFinished) {
        try {
            if (cancel) writer.rstStream(streamId, CacheFlag.CANCEL);
        } catch (IOException ignored) {
        }
        if (cancel || inFinished) {
            synchronized (this) {
                currentPushRequests.remove(streamId);
            }
        }
    }

    public void pushResetLater(int streamId, CacheFlag errorCode) {
        pushExecutor.execute(new RemoveEntryTask(this, "OkHttp %s Push Reset[%s]", new Object[] {name, streamId},
                streamId, errorCode));
    }

    public static ItemCallback getObserver(CacheOwner owner) {
        return owner.pushObserver;
    }

    public static ItemCallback getRegistry(CacheOwner owner) {
        return owner.pushObserver;
    }

    public static Set<Integer> getPending(CacheOwner owner) {
        return owner.currentPushRequests;
    }

    public static Set<Integer> getEntries(CacheOwner owner) {
        return owner.currentPushRequests;
    }
}
