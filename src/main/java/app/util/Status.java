/*
 * Narrows RpcStatus so derived statuses stay typed as Status: copy rebuilds this subclass, and the
 * with and augment overrides cast the parent's result back.
 */
package app.util;

/** A call status as the request layer reports it. */
public class Status extends RpcStatus {
    public static final Status UNAVAILABLE = new Status(ErrorCodes2.UNAVAILABLE, null, null);
    public static final Status DATA_LOSS = new Status(ErrorCodes2.DATA_LOSS, null, null);

    public Status(ErrorCodes2 code, String description, Throwable cause) {
        super(code, description, cause);
    }

    @Override
    protected Status copy(ErrorCodes2 code, String description, Throwable cause) {
        return new Status(code, description, cause);
    }

    public static Status fromThrowable(Throwable t) {
        RpcStatus status = RpcStatus.fromThrowable(t);
        // Copies the code, description and cause from the parent's conversion into a new Status.
        // The result is a fresh object each time, so it never compares by identity with
        // UNAVAILABLE or DATA_LOSS.
        return new Status(status.code, status.description, status.cause);
    }

    @Override
    public Status withDescription(String description) {
        return (Status) super.withDescription(description);
    }

    @Override
    public Status withCause(Throwable cause) {
        return (Status) super.withCause(cause);
    }

    @Override
    public Status augmentDescription(String detail) {
        return (Status) super.augmentDescription(detail);
    }
}
