/*
 * Forwards call listener events to a Subscriber: each message goes to onNext, half-close completes
 * the subscriber, and cancel reports an error unless completion already happened. Lifecycle events
 * also run handlers taken from the shared CallListenerBridge state when one is set. The completed
 * flag links onHalfClose to onCancel, so a subscriber that already got onComplete is not sent
 * onError.
 */
package app.util;

public final class CallbackSubscriber extends CallListener {

    public final ClientCall requester;

    public final CallListenerBridge state;
    public final Subscriber observer;
    public boolean completed = false;
    public final CallFactory upstream;

    public CallbackSubscriber(CallFactory upstream, Subscriber observer, CallListenerBridge state, ClientCall requester) {
        this.upstream = upstream;
        this.observer = observer;
        this.state = state;
        this.requester = requester;
    }


    @Override
    public void onMessage(Object message) {
        observer.onNext(message);
        // With automatic flow control, one more message is requested after each one delivered, so
        // delivery continues without the subscriber asking.
        if (CallListenerBridge.isAutoFlowControl(state)) {
            requester.request(1);
        }
    }

    @Override
    public void onHalfClose() {
        completed = true;
        observer.onComplete();
    }

    @Override
    public void onCancel() {
        // With no handler present, the bridge is marked closed instead; the handler and the flag
        // are alternatives.
        if (CallListenerBridge.getReadyHandler(state) != null) {
            CallListenerBridge.getReadyHandler(state).run();
        }
        else {
            state.closed = true;
        }
        // A cancel after onHalfClose stays silent; otherwise the subscriber receives a CANCELLED
        // status as a runtime exception.
        if (!completed) {
            observer.onError(RpcStatus.CANCELLED.withDescription(MessageDecoder.unpack("",
                    (short) (SaltSeed.get() ^ 0xffffad6a))).asRuntimeException());
        }
    }

    @Override
    public void onComplete() {
        if (CallListenerBridge.getCancelHandler(state) != null) {
            CallListenerBridge.getCancelHandler(state).run();
        }
    }

    @Override
    public void onStart() {
        if (CallListenerBridge.getCloseHandler(state) != null) {
            CallListenerBridge.getCloseHandler(state).run();
        }
    }
}
