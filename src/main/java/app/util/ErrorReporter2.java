/*
 * A typed RpcStatus for listeners and executors. The copy override and the narrowing overrides let
 * callers of these methods get an ErrorReporter2 without casting.
 */
package app.util;

/** A call status passed to listeners and executors. */
public class ErrorReporter2 extends RpcStatus {
    public static final ErrorReporter2 OK = new ErrorReporter2(ErrorCodes2.OK, null, null);
    public static final ErrorReporter2 CLOSED = new ErrorReporter2(ErrorCodes2.CANCELLED, null, null);
    public static final ErrorReporter2 DEADLINE_EXCEEDED = new ErrorReporter2(ErrorCodes2.DEADLINE_EXCEEDED, null, null);
    public static final ErrorReporter2 UNAVAILABLE = new ErrorReporter2(ErrorCodes2.UNAVAILABLE, null, null);
    public static final ErrorReporter2 UNKNOWN = new ErrorReporter2(ErrorCodes2.UNKNOWN, null, null);
    public static final ErrorReporter2 FAILED_PRECONDITION = new ErrorReporter2(ErrorCodes2.FAILED_PRECONDITION, null, null);
    /**
     * missingCount carries CANCELLED like CLOSED but is a separate instance, so an identity check
     * tells the two apart.
     */
    public static final ErrorReporter2 missingCount = new ErrorReporter2(ErrorCodes2.CANCELLED, null, null);

    public ErrorReporter2(ErrorCodes2 code, String description, Throwable cause) {
        super(code, description, cause);
    }

    @Override
    protected ErrorReporter2 copy(ErrorCodes2 code, String description, Throwable cause) {
        return new ErrorReporter2(code, description, cause);
    }

    public static ErrorReporter2 fromThrowable(Throwable t) {
        // The base conversion is rebuilt field by field, so the result is always an
        // ErrorReporter2.
        RpcStatus status = RpcStatus.fromThrowable(t);
        return new ErrorReporter2(status.code, status.description, status.cause);
    }

    @Override
    public ErrorReporter2 withDescription(String description) {
        return (ErrorReporter2) super.withDescription(description);
    }

    @Override
    public ErrorReporter2 withCause(Throwable cause) {
        return (ErrorReporter2) super.withCause(cause);
    }

    @Override
    public ErrorReporter2 augmentDescription(String detail) {
        return (ErrorReporter2) super.augmentDescription(detail);
    }
}
