/*
 * Wraps a call listener so that each of the five callbacks it overrides runs with the given scope
 * made current: each one attaches the scope, hands the event to the delegate, then restores the
 * scope that was current before.
 */
package app.util;

/** A call listener whose events all run with the call's scope attached. */
public final class ContextBoundCallImpl<ReqT> extends CallListener<ReqT> {
    public final CallListener<ReqT> delegate;
    public final CallScope context;

    public ContextBoundCallImpl(CallListener<ReqT> delegate, CallScope context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public void onMessage(ReqT message) {
        // Detaching in finally brings the previous scope back even when the delegate throws;
        // without it the thread would keep this call's scope for whatever work it runs next.
        CallScope previous = context.attach();
        try {
            delegate.onMessage(message);
        } finally {
            context.detach(previous);
        }
    }

    @Override
    public void onHalfClose() {
        CallScope previous = context.attach();
        try {
            delegate.onHalfClose();
        } finally {
            context.detach(previous);
        }
    }

    @Override
    public void onCancel() {
        CallScope previous = context.attach();
        try {
            delegate.onCancel();
        } finally {
            context.detach(previous);
        }
    }

    @Override
    public void onComplete() {
        CallScope previous = context.attach();
        try {
            delegate.onComplete();
        } finally {
            context.detach(previous);
        }
    }

    @Override
    public void onReady() {
        CallScope previous = context.attach();
        try {
            delegate.onReady();
        } finally {
            context.detach(previous);
        }
    }
}
