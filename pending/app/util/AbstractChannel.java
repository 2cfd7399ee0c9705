/*
 * Tracks a flow-control window of pending bytes for one stream and forwards writes, window
 * requests, closes and credentials to a current delegate, which starts as the ConnectionHandler
 * built in the constructor. The window grows through addPending and shrinks through consume.
 * Whenever the channel is started, not cancelled and the window is below 32768, notifyDrain calls
 * onCompleted on the subclass's executor. start must run once, after getExecutor returns non-null,
 * and consume fails its state check before start. The lock field guards started, cancelled and
 * window, and setListener and resume swap which object acts as delegate.
 */
package app.util;

public abstract class AbstractChannel implements ChannelEvents, StreamCallback2 {
    /**
     * Same value as the literal 32768 that isWritable and consume compare against; those methods
     * do not read this constant.
     */
    public static final int MAX_WINDOW = 32768;
    public boolean cancelled;
    public ProgressSink delegate;
    public final ConnectionHandler connection;
    public final TransferStats codec;
    public final Object lock = new Object();
    public boolean started;
    public final InterceptorChain transport;
    /**
     * Count of pending bytes, guarded by lock; the channel counts as writable only while this is
     * below 32768.
     */
    public int window;

    public abstract ChangeListener getExecutor();

    /**
     * Static bridges to the private addPending, isWritable and dispatch and to the delegate field,
     * for callers outside this class.
     */
    public static void addPendingFrom(AbstractChannel abstractChannel, int inc) {
        abstractChannel.addPending(inc);
    }

    public static boolean canWrite(AbstractChannel abstractChannel) {
        return abstractChannel.isWritable();
    }

    public static void dispatchFrom(AbstractChannel abstractChannel, int length) {
        abstractChannel.dispatch(length);
    }

    public static ProgressSink getDelegate(AbstractChannel abstractChannel) {
        return abstractChannel.delegate;
    }

    /**
     * Both transport and codec are null-checked before the ConnectionHandler is built from them,
     * so a null argument fails here rather than inside the handler.
     */
    public AbstractChannel(int headerLength, InterceptorChain transport, TransferStats codec) {
        short key = (short) (KeyProviderC.getKey() ^ 0xffffda3f);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar);
            codes[i] = category.decodeValue(key + i + category.encodeValue(nextChar));
            i++;
        }
        this.transport = Preconditions6.checkNotNull(transport, new String(codes, 0, i));
        short seedValue = (short) (SeedProvider.seedValue() ^ 0xffffb701);
        short seedValue2 = (short) (SeedProvider.seedValue() ^ 0xffffe3a7);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int i2 = 0;
        while (cursor2.hasNext()) {
            int nextChar2 = cursor2.nextChar();
            Utf8Category category2 = Utf8Category.kindOf(nextChar2);
            int encodeValue = category2.encodeValue(nextChar2);
            short[] sArr = ShortTable.table;
            codes2[i2] = category2.decodeValue(encodeValue + (seedValue + seedValue + (i2 * seedValue2) ^ sArr[i2 % sArr.length]));
            i2++;
        }
        this.codec = Preconditions6.checkNotNull(codec, new String(codes2, 0, i2));
        // The handler gets this channel, the identity stream codec and headerLength; the same
        // handler stays in connection for the channel's whole life, even when delegate is
        // replaced.
        this.connection = new ConnectionHandler(this, IdentityStreamCodec.INSTANCE, headerLength, transport, codec);
        // delegate starts as the plain connection; setListener later wraps it in a TaskOwner and
        // resume restores it.
        this.delegate = this.connection;
    }

    public final void sendWindow(int size) {
        this.delegate.requestWindow(size);
    }

    @Override
    public void onChanged(PendingFrame pendingFrame) {
        getExecutor().onChanged(pendingFrame);
    }

    /**
     * true closes the delegate at once; false asks it to close gracefully.
     */
    public final void finish(boolean immediate) {
        if (immediate) {
            this.delegate.close();
        } else {
            this.delegate.closeGracefully();
        }
    }

    /**
     * Any Throwable from writeMessage, errors included, goes to handleFailure instead of reaching
     * the caller.
     */
    public final void write(ByteReader buffer) {
        try {
            this.delegate.writeMessage(buffer);
        } catch (Throwable t) {
            handleFailure(t);
        }
    }

    public final void flush(int bytes) {
        dispatch(bytes);
    }

    /**
     * When the delegate is a ProgressListener, onProgress runs on the calling thread inside a
     * named Logger2 task, and the finally block ends the task even if onProgress throws. Any other
     * delegate gets the work as a DispatchTask passed to execute, carrying a link from
     * Logger2.createLink.
     */
    private void dispatch(int bytes) {
        if (this.delegate instanceof ProgressListener) {
            short nextInt = (short) (SeededRandom.nextInt() ^ 0xffffa398);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int nextChar = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(nextChar);
                codes[i] = category.decodeValue((nextInt ^ i) + category.encodeValue(nextChar));
                i++;
            }
            String str = new String(codes, 0, i);
            Logger2.startTask(str);
            try {
                this.delegate.onProgress(bytes);
            } finally {
                Logger2.stopTask(str);
            }
            return;
        }
        // Otherwise hand the work to the transport thread.
        LongWrapper link = Logger2.createLink();
        execute(new DispatchTask(this, link, bytes));
    }

    public final InterceptorChain getTransport() {
        return this.transport;
    }

    /**
     * checkCondition rejects a null executor; checkState rejects a second call because started is
     * already true. notifyDrain runs after the lock is released, so onCompleted is never called
     * while holding it.
     */
    public void start() {
        boolean z = true;
        Preconditions6.checkCondition(getExecutor() != null);
        synchronized (this.lock) {
            if (this.started) {
                z = false;
            }
            Preconditions6.checkState(z, JarVerifier.decodeWithOffset("", (short) (SeedProvider.seedValue() ^ 0xffff958d)));
            this.started = true;
        }
        notifyDrain();
    }

    /**
     * Fails its state check if start has not run. Only a drop across the limit notifies: with
     * window 32800, consume(100) leaves 32700 and calls notifyDrain; with window 30000,
     * consume(100) leaves 29900 and does not, because it was already below. The flag is computed
     * under the lock and acted on outside it.
     */
    public final void consume(int size) {
        boolean shouldNotify;
        synchronized (this.lock) {
            boolean z = this.started;
            short seed = (short) (SeedGenerator.getSeed() ^ 0xffffb416);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int nextChar = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(nextChar);
                codes[i] = category.decodeValue(category.encodeValue(nextChar) - ((seed + seed + seed) + i));
                i++;
            }
            Preconditions6.checkState(z, new String(codes, 0, i));
            int i2 = this.window;
            boolean z2 = i2 < 32768;
            this.window = i2 - size;
            // Notify only when the window drops back below the limit.
            shouldNotify = !z2 && this.window < 32768;
        }
        if (shouldNotify) {
            notifyDrain();
        }
    }

    /**
     * Re-attaches this channel to the connection and drops any TaskOwner wrapper installed by
     * setListener.
     */
    public final void resume() {
        this.connection.attach(this);
        this.delegate = this.connection;
    }

    public final void writeFrame(AuthCredential2 authCredential) {
        this.delegate.applyCredential(authCredential);
    }

    /**
     * Sets the flag only; afterwards isWritable is false, so later drain checks skip onCompleted.
     */
    public final void cancel() {
        synchronized (this.lock) {
            this.cancelled = true;
        }
    }

    public TransferStats getCodec() {
        return this.codec;
    }

    /**
     * The writability check holds the lock, but the executor callback runs outside it.
     */
    private void notifyDrain() {
        synchronized (this.lock) {
            if (!isWritable()) {
                return;
            }
        }
        getExecutor().onCompleted();
    }

    /**
     * Adds without any bound check or notification; a caller that pushes the window past 32768
     * gets no drain signal until consume brings it back.
     */
    private void addPending(int delta) {
        synchronized (this.lock) {
            this.window += delta;
        }
    }

    private boolean isWritable() {
        boolean z;
        synchronized (this.lock) {
            z = this.started && this.window < 32768 && !this.cancelled;
        }
        return z;
    }

    /**
     * The listener goes to the connection, and delegate becomes a TaskOwner wrapping that
     * connection, so later calls pass through the wrapper.
     */
    public void setListener(StreamListener listener) {
        this.connection.setListener(listener);
        this.delegate = new TaskOwner(this, this, this.connection);
    }
}
