/*
 * Follows the same pattern as ErrorReporter2, for statuses that are raised. Its copy and narrowing
 * overrides keep derived statuses typed as ErrorStatus.
 */
package app.util;

/** A call status raised as an error. */
public class ErrorStatus extends RpcStatus {
    public static final ErrorStatus DATA_LOSS = new ErrorStatus(ErrorCodes2.DATA_LOSS, null, null);
    public static final ErrorStatus GENERIC = new ErrorStatus(ErrorCodes2.UNKNOWN, null, null);

    public ErrorStatus(ErrorCodes2 code, String description, Throwable cause) {
        super(code, description, cause);
    }

    @Override
    protected ErrorStatus copy(ErrorCodes2 code, String description, Throwable cause) {
        return new ErrorStatus(code, description, cause);
    }

    public static ErrorStatus fromThrowable(Throwable t) {
        // The base conversion's code, description and cause are copied into a new ErrorStatus.
        RpcStatus status = RpcStatus.fromThrowable(t);
        return new ErrorStatus(status.code, status.description, status.cause);
    }

    @Override
    public ErrorStatus withDescription(String description) {
        return (ErrorStatus) super.withDescription(description);
    }

    @Override
    public ErrorStatus withCause(Throwable cause) {
        return (ErrorStatus) super.withCause(cause);
    }

    @Override
    public ErrorStatus augmentDescription(String detail) {
        return (ErrorStatus) super.augmentDescription(detail);
    }
}
