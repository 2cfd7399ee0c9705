/*
 * Tracks one request's inbound side: headers arrive through onRequest, which checks a token header
 * and a codec header before passing the headers to the response handler, and a final status
 * arrives through logAndDispatch or deliver. deliverInternal records the first status, or a forced
 * later one, and hands it to the handler at once when onStop has already set attached; otherwise
 * it stores a DispatchTask in pendingAction for onStop to run. notifyResponse lets at most one
 * status reach the handler, guarded by delivered. setStorage must run before setResponseHandler,
 * which may run once, and the handler must be set before headers or a status arrive. The flags
 * started2, attached and delivered are shared by all of these paths.
 */
package app.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class BaseRequest extends AbstractChannel
{
    /**
     * These static entry points let other code reach the private setters and notifyResponse;
     * cancel only marks the request cancelled, which isCancelled then reports.
     */
    public static void cancel(BaseRequest baserequest)
    {
        baserequest.notifyDrain();
    }

    /**
     * Goes straight to the handler, skipping the started2 and attached checks of deliverInternal,
     * yet still at most once, because notifyResponse checks delivered.
     */
    public static void dispatch(BaseRequest baserequest, Status status, ResponseInfo responseinfo, TypedBundle typedbundle)
    {
        baserequest.notifyResponse(status, responseinfo, typedbundle);
    }

    public static void setDebugEnabled(BaseRequest baserequest, boolean flag)
    {
        baserequest.setFallbackEnabled(flag);
    }

    public static void setStorage(BaseRequest baserequest, NamedRegistry registry)
    {
        baserequest.replaceStorage(registry);
    }

    private void setFallbackEnabled(boolean flag)
    {
        debugEnabled = flag;
    }

    private void replaceStorage(NamedRegistry registry)
    {
        // Storage may only be swapped while no response handler is set, so setStorage must come
        // before setResponseHandler; a null registry fails the second check and leaves storage
        // unchanged.
        Preconditions6.checkState(responseHandler == null, TextCipher.decode("", (short)(KeyProvider.get() ^ 0xfffff82f),
            (short)(KeyProvider.get() ^ 0xffff8af8)));
        storage = Preconditions6.checkNotNull(registry, LabelCipher.decode("", (short)(KeySource.get() ^ 0xffff8baa),
            (short)(KeySource.get() ^ 0xffffd50b)));
    }

    public final void setResponseHandler(ResultListener3 resultlistener3)
    {
        // The handler can be set only once: a second call fails the state check, and a null
        // handler fails before it is stored.
        Preconditions6.checkState(responseHandler == null, MessageCipher.decode("", (short)(KeySupplier.get() ^ 0x5dd6),
            (short)(KeySupplier.get() ^ 0x4f87)));
        responseHandler = Preconditions6.checkNotNull(resultlistener3, ResourceCipher.decode("", (short)(KeyBase.get() ^ 0xffff88d7),
            (short)(KeyBase.get() ^ 0xfffffa93)));
    }

    public BaseRequest(int i, InterceptorChain interceptorchain, TransferStats transferstats)
    {
        super(i, interceptorchain, transferstats);
        // Requests start with the default registry, which setStorage may replace before a handler
        // is set.
        storage = NamedRegistry.getDefault();
        attached = false;
        // the messages are decoded at run time
        short key = (short)(KeySource.get() ^ 0xfffffba3);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext())
        {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[count] = codec.toCodePoint(codec.toValue(codePoint) - (key ^ count));
            count++;
        }
        // The interceptor chain must be non-null; it is kept as tag, which receives the header,
        // cancel and status callbacks.
        tag = Preconditions6.checkNotNull(interceptorchain, new String(codes, 0, count));
    }

    @Override
    public final ResultListener3 getExecutor()
    {
        // Null until setResponseHandler runs; onRequest and notifyResponse call through it without
        // checking.
        return responseHandler;
    }

    @Override
    public void onStop(boolean flag)
    {
        // Valid only after deliverInternal has recorded a status, since started2 is set there.
        Preconditions6.checkState(started2, ResourceCipher.unscramble("", (short)(KeyOrigin.get() ^ 0x650a)));
        attached = true;
        // When the recorded status was OK and flag is set, it is replaced by UNAVAILABLE: the
        // forced deliver passes the started2 guard, and because attached is now true it notifies
        // the handler at once and clears pendingAction, so the queued task read below is null and
        // is dropped.
        if (fromCache && flag)
        {
            deliver(Status.UNAVAILABLE.withDescription(ValueCipher.decode("", (short)(KeySource.get() ^ 0xfffff384))),
                true, new TypedBundle());
        }
        // Runs the DispatchTask that deliverInternal queued when the status came before
        // attachment, then clears it so it runs only once.
        Runnable action = pendingAction;
        if (action != null)
        {
            action.run();
            pendingAction = null;
        }
    }

    private final void notifyDrain()
    {
        // The field is volatile, so a cancel made on one thread is seen by isCancelled on another.
        cancelled2 = true;
    }

    public final boolean isCancelled()
    {
        return cancelled2;
    }

    public void onRequest(TypedBundle typedbundle)
    {
        // Headers must come before any status is recorded.
        Preconditions6.checkState(!started2, ResourceCipher.reveal("", (short)(KeyBase.get() ^ 0xffff8816)));
        tag.onStop();
        // The token header is only checked when setDebugEnabled has set debugEnabled; otherwise it
        // is ignored and no listener is installed.
        String s = typedbundle.get(ArgumentUtils.KEY_TOKEN);
        boolean listenerInstalled;
        if (debugEnabled && s != null)
        {
            short key = (short)(KeyFactor.get() ^ 0xffff8b74);
            short mask = (short)(KeyFactor.get() ^ 0xffffdd8a);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext())
            {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes[count] = codec.toCodePoint(key + count + codec.toValue(codePoint) + mask);
                count++;
            }
            // A match installs a SuccessListener and records it, so a codec header naming a
            // non-identity codec is refused further down.
            if (s.equalsIgnoreCase(new String(codes, 0, count)))
            {
                setListener(new SuccessListener());
                listenerInstalled = true;
            } else
            {
                // Any value other than the two accepted names fails the request with UNAVAILABLE,
                // quoting the header value in the description, and the handler never sees the
                // headers.
                if (!s.equalsIgnoreCase(NameCipher.decode("", (short)(KeySource.get() ^ 0xffffa9ee))))
                {
                    Status status = Status.UNAVAILABLE;
                    Object args[] = new Object[1];
                    args[0] = s;
                    short formatKey = (short)(KeySupplier.get() ^ 0x1c08);
                    short formatStep = (short)(KeySupplier.get() ^ 0x5b70);
                    int[] formatCodes = new int["".length()];
                    CodePointReader formatReader = new CodePointReader("");
                    int formatCount = 0;
                    while (formatReader.hasNext())
                    {
                        int codePoint = formatReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int value = codec.toValue(codePoint);
                        short[] table = KeyTable.entries;
                        formatCodes[formatCount] = codec.toCodePoint((table[formatCount % table.length] ^ formatKey + formatKey + formatCount * formatStep) + value);
                        formatCount++;
                    }
                    failWith(status.withDescription(String.format(new String(formatCodes, 0, formatCount), args)).asRuntimeException());
                    return;
                }
                listenerInstalled = false;
            }
        } else
        {
            listenerInstalled = false;
        }
        // The codec header is looked up by name in storage; when it is absent this step is
        // skipped.
        s = typedbundle.get(ArgumentUtils.KEY_CODEC);
        if (s != null)
        {
            AuthCredential2 registered = storage.getCodec(s);
            // An unknown codec name fails the request with UNAVAILABLE quoting the name, and the
            // handler never sees the headers.
            if (registered == null)
            {
                Status status = Status.UNAVAILABLE;
                Object args[] = new Object[1];
                args[0] = s;
                short formatKey = (short)(KeyProvider.get() ^ 0xffffdc75);
                int[] formatCodes = new int["".length()];
                CodePointReader formatReader = new CodePointReader("");
                int formatCount = 0;
                while (formatReader.hasNext())
                {
                    int codePoint = formatReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    formatCodes[formatCount] = codec.toCodePoint((formatKey ^ formatCount) + codec.toValue(codePoint));
                    formatCount++;
                }
                failWith(status.withDescription(String.format(new String(formatCodes, 0, formatCount), args)).asRuntimeException());
                return;
            }
            // The identity codec needs no setup; any other registered codec goes to writeFrame,
            // unless the token header already installed a listener, in which case the request
            // fails because both cannot apply together.
            if (registered != IdentityStreamCodec.INSTANCE)
            {
                if (listenerInstalled)
                {
                    Status status = Status.UNAVAILABLE;
                    Object args[] = new Object[0];
                    short formatKey = (short)(KeyBase.get() ^ 0xffff8bf5);
                    int[] formatCodes = new int["".length()];
                    CodePointReader formatReader = new CodePointReader("");
                    int formatCount = 0;
                    while (formatReader.hasNext())
                    {
                        int codePoint = formatReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        formatCodes[formatCount] = codec.toCodePoint(codec.toValue(codePoint) - (formatKey + formatKey + formatKey + formatCount));
                        formatCount++;
                    }
                    failWith(status.withDescription(String.format(new String(formatCodes, 0, formatCount), args)).asRuntimeException());
                    return;
                }
                writeFrame(registered);
            }
        }
        // Reached only when both header checks pass; the headers go to the response handler, which
        // must already be set.
        getExecutor().onError(typedbundle);
    }

    public void closeSafely(ByteReader bytereader)
    {
        Preconditions6.checkNotNull(bytereader, ValueCipher.unscramble("", (short)(KeySource.get() ^ 0xffffc43f)));
        // the reader is closed here unless it was handed on
        boolean closeReader = true;
        try
        {
            // Before any status, the reader goes to handleReader, which then owns it; clearing
            // closeReader first keeps the finally block from closing it, even if handleReader
            // throws.
            if (!started2)
            {
                closeReader = false;
                handleReader(bytereader);
                return;
            }
            // Once a status is recorded the data is not used: a message is logged at INFO and the
            // finally block closes the reader.
            Logger logger = AbstractStream2.getLogger();
            Level level = Level.INFO;
            short key = (short)(KeyMaterial.get() ^ 0xffffe08a);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext())
            {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.entries;
                codes[count] = codec.toCodePoint((table[count % table.length] ^ key + key + count) + value);
                count++;
            }
            logger.log(level, new String(codes, 0, count));
        }
        finally
        {
            if (closeReader)
            {
                bytereader.close();
            }
        }
    }

    public void logAndDispatch(TypedBundle typedbundle, Status status)
    {
        short statusKey = (short)(KeySource.get() ^ 0xffff92cf);
        int[] statusCodes = new int["".length()];
        CodePointReader statusReader = new CodePointReader("");
        int statusCount = 0;
        while (statusReader.hasNext())
        {
            int codePoint = statusReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            statusCodes[statusCount] = codec.toCodePoint(codec.toValue(codePoint) - (statusKey + statusCount));
            statusCount++;
        }
        // Both arguments must be non-null; these checks run before any state is read.
        Preconditions6.checkNotNull(status, new String(statusCodes, 0, statusCount));
        short bundleKey = (short)(KeySupplier.get() ^ 0x438f);
        short bundleStep = (short)(KeySupplier.get() ^ 0x30ad);
        int[] bundleCodes = new int["".length()];
        CodePointReader bundleReader = new CodePointReader("");
        int bundleCount = 0;
        while (bundleReader.hasNext())
        {
            int codePoint = bundleReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            bundleCodes[bundleCount] = codec.toCodePoint((bundleCount * bundleStep ^ bundleKey) + codec.toValue(codePoint));
            bundleCount++;
        }
        Preconditions6.checkNotNull(typedbundle, new String(bundleCodes, 0, bundleCount));
        // A status arriving after one is recorded is only logged, with the status and bundle as
        // parameters; otherwise the chain sees the bundle through onCancel and the status goes
        // through deliver without forcing.
        if (started2)
        {
            Logger logger = AbstractStream2.getLogger();
            Level level = Level.INFO;
            Object args[] = new Object[2];
            args[0] = status;
            args[1] = typedbundle;
            logger.log(level, TextCipher.unscramble("", (short)(KeySeed.get() ^ 0xffffa9f7),
                (short)(KeySeed.get() ^ 0xffffa3fd)), args);
            return;
        } else
        {
            tag.onCancel(typedbundle);
            deliver(status, false, typedbundle);
            return;
        }
    }

    public final void deliver(Status status, boolean flag, TypedBundle typedbundle)
    {
        // Statuses delivered this way carry ResponseInfo.UNKNOWN_RESPONSE.
        deliverInternal(status, ResponseInfo.UNKNOWN_RESPONSE, flag, typedbundle);
    }

    public final void deliverInternal(Status status, ResponseInfo responseinfo, boolean flag, TypedBundle typedbundle)
    {
        Preconditions6.checkNotNull(status, NameCipher.unscramble("", (short)(KeyProvider.get() ^ 0xffffa3e3)));
        short key = (short)(KeySeed.get() ^ 0xffff9ec0);
        short step = (short)(KeySeed.get() ^ 0xffffa33e);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext())
        {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[count] = codec.toCodePoint(codec.toValue(codePoint) - (count * step ^ key));
            count++;
        }
        Preconditions6.checkNotNull(typedbundle, new String(codes, 0, count));
        // Only the first status is recorded unless flag forces a later one: deliver(OK, false, b)
        // then deliver(UNAVAILABLE, false, b2) keeps OK, while flag true replaces the queued task
        // if the first status has not yet reached the handler.
        if (!started2 || flag)
        {
            started2 = true;
            // fromCache remembers whether the recorded status was OK; onStop reads it to decide
            // whether to override it.
            fromCache = status.isOk();
            stop();
            // Once onStop has attached, the status goes to the handler now; before that it waits
            // in pendingAction and finish(flag) is called, and onStop runs the task later.
            if (attached)
            {
                pendingAction = null;
                notifyResponse(status, responseinfo, typedbundle);
                return;
            } else
            {
                pendingAction = new DispatchTask(this, status, responseinfo, typedbundle);
                finish(flag);
                return;
            }
        } else
        {
            return;
        }
    }

    private void notifyResponse(Status status, ResponseInfo responseinfo, TypedBundle typedbundle)
    {
        // delivered makes this run once per request, for whichever caller reaches it first.
        if (!delivered)
        {
            delivered = true;
            tag.startOnce(status);
            getExecutor().onRequest(status, responseinfo, typedbundle);
            // The codec, when present, is told whether the status was OK.
            if (getCodec() != null)
            {
                getCodec().addStatus(status.isOk());
            }
        }
    }

    /**
     * Set only through setDebugEnabled; enables the token header check in onRequest.
     */
    public boolean debugEnabled;
    /**
     * Holds the delivery queued by deliverInternal before attachment; onStop runs and clears it.
     */
    public Runnable pendingAction;
    public volatile boolean cancelled2;
    public boolean fromCache;
    public ResultListener3 responseHandler;
    public NamedRegistry storage;
    public final InterceptorChain tag;
    /**
     * Set by onStop; decides whether deliverInternal notifies at once or queues.
     */
    public boolean attached;
    /**
     * Set when the first status is recorded; after that, headers are refused and readers given to
     * closeSafely are closed.
     */
    public boolean started2;
    public boolean delivered;
}
