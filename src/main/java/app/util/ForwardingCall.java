package app.util;

import javax.annotation.Nullable;

/**
 * A client call base class that passes flow control, cancellation, half-close, compression,
 * readiness and attribute requests to the call returned by delegate(). Subclasses supply
 * delegate() and can override single methods to change their behaviour while inheriting the rest.
 * Each forwarded method calls delegate() again, and its return value goes back to the caller
 * unchanged.
 */
public abstract class ForwardingCall<ReqT, RespT> extends ClientCall2<ReqT, RespT> {
    @Override // app.util.ClientCall2
    public void request(int numMessages) {
        delegate().request(numMessages);
    }

    @Override // app.util.ClientCall2
    public void cancel(@Nullable String message, @Nullable Throwable cause) {
        delegate().cancel(message, cause);
    }

    @Override // app.util.ClientCall2
    public void halfClose() {
        delegate().halfClose();
    }

    @Override // app.util.ClientCall2
    public void setMessageCompression(boolean enabled) {
        delegate().setMessageCompression(enabled);
    }

    @Override // app.util.ClientCall2
    public boolean isReady() {
        return delegate().isReady();
    }

    @Override // app.util.ClientCall2
    public CallAttributes getAttributes() {
        return delegate().getAttributes();
    }

    @Override
    public String toString() {
        return gIr.vr(this).QZF(JarVerifier.decodeWithTable("", (short) (SeededRandom.nextInt() ^ 0xffff8e11)), delegate()).toString();
    }

    /**
     * This is called again on every forwarded operation, so whatever call it returns at that
     * moment receives the operation.
     */
    public abstract ClientCall2<?, ?> delegate();
}
