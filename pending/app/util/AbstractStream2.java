/*
 * A base stream that picks its framer when it is built and forwards its settings either to that
 * framer or to the request object from getSettings(). If inlineMode is false, a StreamWriterImpl
 * is built and the headers bundle is held until setListener passes it to getStreamListener() and
 * drops it. If inlineMode is true, a StreamBuffer gets the headers directly and the field stays
 * unset. setRequest writes into the held bundle, so it needs non-inline mode and must run before
 * setListener. setCallback marks the stream closed, and from then on isClosed2 reports false.
 */
package app.util;

import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public abstract class AbstractStream2 extends AbstractStreamSink implements StateHandler, ParseListener {
    public static final Logger LOGGER = Logger.getLogger(AbstractStream2.class.getName());


    /**
     * Either a StreamWriterImpl or a StreamBuffer, chosen by the constructor; getDelegate returns
     * it and setLevel is passed to it.
     */
    public final StreamDecoder framer;

    /**
     * Holds the headers only in non-inline mode, from construction until setListener releases
     * them; it is null at any other time.
     */
    public TypedBundle listener;


    /**
     * Set by setCallback; volatile so that readers of isClosed2 on other threads see the change.
     */
    public volatile boolean closed;


    /**
     * Read once from the BooleanSource when the stream is built and never updated; isReady returns
     * it.
     */
    public boolean ready;
    public boolean inlineMode;


    public final TransferStats metadata;

    public AbstractStream2(
            ElementProvider chunkBackLogHandler,
            InterceptorChain statsTraceCtx,
            TransferStats transportTracer,
            TypedBundle headers,
            BooleanSource shouldBeCountedForInUse,
            boolean shouldTrackInboundInbandStats)
    {
        // Builds the message for the headers check: each character of the source string has a
        // table entry subtracted from its encoded value, that entry being taken at index mod table
        // length and XORed with key1 + key2 * index.
        String temp = "";
        short key1 = (short) (XorShiftState.seedValue() ^ 0xffff8ebf);
        short key2 = (short) (XorShiftState.seedValue() ^ 0xffff98cf);
        int[] out = new int[temp.length()];
        CharCursor it = new CharCursor(temp);
        int index = 0;
        while (it.hasNext()) {
            int ch = it.nextChar();
            Utf8Category enc = Utf8Category.kindOf(ch);
            out[index] = enc.decodeValue(enc.encodeValue(ch) - ((ShortTable.table[index % ShortTable.table.length]) ^ (key1 + key2 * index)));
            index++;
        }
        // Headers are checked before the branch below, since one branch stores them and the other
        // passes them to StreamBuffer.
        Checks.checkNotNull(headers, new String(out, 0, index));
        this.metadata = Checks.checkNotNull(transportTracer, AppUtils.decodeStringOffset("", (short) (XorShiftState.seedValue() ^ 0xfffff3b1)));
        this.ready = ArgumentUtils.evaluate(shouldBeCountedForInUse);
        this.inlineMode = shouldTrackInboundInbandStats;
        // In inline mode chunkBackLogHandler is not used and listener is never assigned.
        if (!shouldTrackInboundInbandStats) {
            this.framer = new StreamWriterImpl(this, chunkBackLogHandler, statsTraceCtx);
            this.listener = headers;
        } else {
            this.framer = new StreamBuffer(this, headers, statsTraceCtx);
        }
    }

    @Override
    public void setRequest(Deadline timeout) {
        // Any earlier value under the key is removed first, so the bundle keeps a single timeout.
        // A deadline that has already passed by 5 ms gives a negative remaining time, which is
        // clamped to 0.
        listener.removeIf(ArgumentUtils.guideText);
        long timeoutNanos = Math.max(0L, timeout.timeRemaining(TimeUnit.NANOSECONDS));
        listener.put(ArgumentUtils.guideText, timeoutNanos);
    }

    @Override
    public void setLevel(int maxOutboundMessageSize) {
        framer.setLevel(maxOutboundMessageSize);
    }

    @Override
    public void setTimeout(int maxInboundMessageSize) {
        // Unlike setLevel, this goes to the settings object's send window and not to the framer.
        getSettings().sendWindow(maxInboundMessageSize);
    }

    @Override
    public final void setEnabled(boolean decompressorRegistry) {
        BaseRequest.setDebugEnabled(getSettings(), decompressorRegistry);
    }


    @Override
    public final void setFormat(NamedRegistry compressor) {
        BaseRequest.setStorage(getSettings(), compressor);

    }

    @Override
    public final void setListener(final ResultListener3 listener) {
        getSettings().setResponseHandler(listener);
        // Headers are handed over once and the field is nulled, so a later setListener call would
        // pass null and setRequest would have no bundle to write to.
        if (!this.inlineMode) {
            getStreamListener().release(this.listener, null);
            this.listener = null;
        }
    }

    @Override
    public final StreamDecoder getDelegate() {
        return framer;
    }

    public final boolean isReady() {
        return ready;
    }


    @Override
    public abstract BaseRequest getSettings();

    public abstract MessageSink getStreamListener();

    @Override
    public final void onStateChanged(ByteSink frame, boolean endOfStream, boolean isTransientError, int sentFrameWaterMark) {
        boolean hasFrameOrEnd = frame != null || endOfStream;
        String temp = "";
        short key = (short) (SeedGenerator.getSeed() ^ 0x5d86);
        int[] out = new int[temp.length()];
        CharCursor it = new CharCursor(temp);
        int index = 0;
        while (it.hasNext()) {
            int ch = it.nextChar();
            Utf8Category enc = Utf8Category.kindOf(ch);
            out[index] = enc.decodeValue(enc.encodeValue(ch) - (key + key + index));
            index++;
        }
        Checks.checkArgument(
            hasFrameOrEnd,
            new String(out, 0, index)
        );
        getStreamListener().deliverState(frame, endOfStream, isTransientError, sentFrameWaterMark);
    }


    @Override
    public final void reset() {
        // Cancelling only when the request is not already cancelled means repeated resets cancel
        // and close the delegate just once.
        if (!getSettings().isCancelled()) {
            BaseRequest.cancel(getSettings());
            closeDelegate();
        }
    }

    @Override
    public final void setCallback(RpcStatus reason) {
        // The reason must be a non-OK status. closed is set before the listener is called, so
        // isClosed2 already reads false while the callback runs.
        boolean notOk = !reason.isOk();
        String temp = "";
        short key = (short) (DeviceSeedSource.deviceValue() ^ 0xc39);
        short salt = (short) (DeviceSeedSource.deviceValue() ^ 0x6ba2);
        int[] out = new int[temp.length()];
        CharCursor it = new CharCursor(temp);
        int index = 0;
        while (it.hasNext()) {
            int ch = it.nextChar();
            Utf8Category enc = Utf8Category.kindOf(ch);
            out[index] = enc.decodeValue(enc.encodeValue(ch) - (key + index) + salt);
            index++;
        }
        Checks.checkArgument(
                notOk,
                new String(out, 0, index)
        );
        closed = true;

        getStreamListener().setCallback(reason);
    }

    @Override
    public final boolean isClosed2() {
        return super.isClosed2() && !closed;
    }

    @Override
    public final void setInterceptor(Interceptor attrs) {
        // Copies the remote address from the output's attributes onto attrs, under a key produced
        // by decodeWithOffset.
        Object address = getOutput().getAttribute(HttpTransports.REMOTE_ADDRESS);
        attrs.setAttribute(
            CryptoUtils.decodeWithOffset(
                "",
                (short) (SeedGenerator.getSeed() ^ 0x3de0),
                (short) (SeedGenerator.getSeed() ^ 0xc2d)
            ),
            address
        );
    }

    public TransferStats getMetadata() {
        return metadata;
    }

    public static Logger getLogger() {
        return LOGGER;
    }
}
