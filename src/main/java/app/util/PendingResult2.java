package app.util;

/**
 * Call listener that holds one result and delivers it at half-close. A first onResult stores the
 * value, and a further onResult while one is held fails the call with UNAVAILABLE. onHalfClose
 * passes the held value and the shared state to the invoker's method, or fails the call if no
 * value arrived. Cancel, complete and start run whichever handlers the shared state holds.
 */
public final class PendingResult2 extends CallListener {
    /**
     * Cleared after a duplicate result fails the call, and from then on onHalfClose does nothing.
     */
    public boolean pending = true;
    /**
     * Set by onComplete. If it is already set when a value is delivered, onHalfClose calls
     * onComplete again so the cancel handler runs after delivery.
     */
    public boolean resumed;
    /**
     * Null means no result has arrived yet. It is reset to null after delivery.
     */
    public Object pendingValue;

    public final MethodWrapper invoker;
    public final ClientCall callback;
    public final CallListenerBridge state;

    public PendingResult2(MethodWrapper invoker, CallListenerBridge state, ClientCall callback) {
        this.invoker = invoker;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public void onResult(Object value) {
        if (this.pendingValue != null) {
            short key = (short) (MaskKeySeed.nextKey() ^ 0xffff9cca);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec mapper = CharCodec.of(codePoint);
                int decoded = mapper.toValue(codePoint);
                short[] keys = KeyTable.keys;
                codePoints[index] = mapper.fromValue(decoded - (keys[index % keys.length] ^ key + index));
                index++;
            }
            // Fails the call with status UNAVAILABLE and empty headers. The first value stays
            // held, but delivery is blocked by clearing pending.
            this.callback.start(ErrorReporter2.UNAVAILABLE.withDescription(new String(codePoints, 0, index)), new HeaderSink());
            this.pending = false;
        } else {
            this.pendingValue = value;
        }
    }

    @Override
    public void onHalfClose() {
        if (!pending) {
            return;
        }

        if (this.pendingValue == null) {
            // A half-close with no result fails the call with UNAVAILABLE. pending stays true
            // here.
            this.callback.start(ErrorReporter2.UNAVAILABLE.withDescription(TextDecoder.decode("",
                    (short) (MaskKeySeed.nextKey() ^ 0xffff85f6))), new HeaderSink());
            return;
        }

        // Delivery comes first. The value is cleared and the state marked half-closed only after
        // the method returns.
        MethodWrapper.getMethod(this.invoker).invoke(this.pendingValue, this.state);

        this.pendingValue = null;
        CallListenerBridge.markHalfClosed(this.state);

        if (this.resumed) {
            onComplete();
        }
    }

    @Override
    public void onCancel() {
        // A ready handler, if present, takes over entirely. Otherwise the closed flag is recorded
        // in the shared state.
        if (CallListenerBridge.getReadyHandler(this.state) != null) {
            CallListenerBridge.getReadyHandler(this.state).run();
            return;
        }

        this.state.closed = true;
    }

    @Override
    public void onComplete() {
        this.resumed = true;
        if (CallListenerBridge.getCancelHandler(this.state) != null) {
            CallListenerBridge.getCancelHandler(this.state).run();
        }
    }

    @Override
    public void onStart() {
        if (CallListenerBridge.getCloseHandler(this.state) != null) {
            CallListenerBridge.getCloseHandler(this.state).run();
        }
    }
}
