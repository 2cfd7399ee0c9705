/*
 * A status with a code, description and cause that keeps the CallStatus type through the
 * superclass's derive methods, each override casting the superclass result. fromThrowable
 * rebuilds, as a CallStatus, the status the superclass finds for a throwable.
 */
package app.util;

/** A call status as stream listeners receive it. */
public class CallStatus extends RpcStatus {
    public static final CallStatus OK = new CallStatus(ErrorCodes2.OK, null, null);
    /**
     * Same code and null fields as OK, but a separate instance.
     */
    public static final CallStatus CLOSE_NORMAL = new CallStatus(ErrorCodes2.OK, null, null);
    public static final CallStatus DATA_LOSS = new CallStatus(ErrorCodes2.DATA_LOSS, null, null);

    public CallStatus(ErrorCodes2 code, String description, Throwable cause) {
        super(code, description, cause);
    }

    @Override
    protected CallStatus copy(ErrorCodes2 code, String description, Throwable cause) {
        return new CallStatus(code, description, cause);
    }

    public static CallStatus fromThrowable(Throwable t) {
        RpcStatus status = RpcStatus.fromThrowable(t);
        // Only the code, description and cause carry over.
        return new CallStatus(status.code, status.description, status.cause);
    }

    @Override
    public CallStatus withDescription(String description) {
        return (CallStatus) super.withDescription(description);
    }

    @Override
    public CallStatus withCause(Throwable cause) {
        return (CallStatus) super.withCause(cause);
    }

    @Override
    public CallStatus augmentDescription(String detail) {
        return (CallStatus) super.augmentDescription(detail);
    }
}
