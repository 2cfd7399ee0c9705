/*
 * Abstract client call typed by request and response. Subclasses implement start, request, cancel,
 * halfClose and sendMessage. Compression is a no-op by default, readiness defaults to true and
 * attributes default to CallAttributes.EMPTY.
 */
package app.util;

import javax.annotation.Nullable;

public abstract class ClientCall2<ReqT, RespT> {
    public abstract void start(CallListener<RespT> responseListener, TypedBundle TypedBundle);
    public void setMessageCompression(boolean enabled) {
    }
    public abstract void request(int numMessages);
    public abstract void cancel(@Nullable String message, @Nullable Throwable cause);
    public abstract void halfClose();
    public abstract void sendMessage(ReqT message);
    public boolean isReady() {
        return true;
    }
    public CallAttributes getAttributes() {
        return CallAttributes.EMPTY;
    }

}
