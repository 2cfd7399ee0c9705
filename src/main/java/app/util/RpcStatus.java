package app.util;

import java.nio.charset.StandardCharsets;

/** The outcome of a call: a code, an optional description and an optional cause. */
public class RpcStatus {
    public static final RpcStatus OK = new RpcStatus(ErrorCodes2.OK);
    public static final RpcStatus CANCELLED = new RpcStatus(ErrorCodes2.CANCELLED);
    public static final RpcStatus UNKNOWN = new RpcStatus(ErrorCodes2.UNKNOWN);
    public static final RpcStatus DEADLINE_EXCEEDED = new RpcStatus(ErrorCodes2.DEADLINE_EXCEEDED);
    public static final RpcStatus UNAVAILABLE = new RpcStatus(ErrorCodes2.UNAVAILABLE);
    public static final RpcStatus DATA_LOSS = new RpcStatus(ErrorCodes2.DATA_LOSS);
    public static final RpcStatus MALFORMED_MESSAGE = new RpcStatus(ErrorCodes2.INTERNAL);

    public final ErrorCodes2 code;
    public final String description;
    public final Throwable cause;

    public RpcStatus(ErrorCodes2 code) {
        this(code, null, null);
    }

    public RpcStatus(ErrorCodes2 code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }

    /** A status of the same kind as this one with other details. */
    protected RpcStatus copy(ErrorCodes2 code, String description, Throwable cause) {
        return new RpcStatus(code, description, cause);
    }

    public static RpcStatus forCode(ErrorCodes2 code) {
        return new RpcStatus(code);
    }

    /** Parses a code sent as ASCII digits; an unparsable value gives UNKNOWN with a description. */
    public static RpcStatus fromBytes(byte[] bytes) {
        String text = new String(bytes, StandardCharsets.US_ASCII);
        try {
            return forCode(ErrorCodes2.forValue(Integer.parseInt(text)));
        } catch (NumberFormatException e) {
            return UNKNOWN.withDescription(text);
        }
    }

    /** The status carried by {@code t} or one of its causes, else UNKNOWN with {@code t} as cause. */
    public static RpcStatus fromThrowable(Throwable t) {
        for (Throwable c = t; c != null; c = c.getCause()) {
            if (c instanceof StatusException) {
                return ((StatusException) c).status;
            }
        }
        return UNKNOWN.withCause(t);
    }

    /** The trailers carried by {@code t} or one of its causes, or null. */
    public static TypedBundle fromThrowableOrNull(Throwable t) {
        for (Throwable c = t; c != null; c = c.getCause()) {
            if (c instanceof StatusException) {
                return ((StatusException) c).trailers;
            }
        }
        return null;
    }

    public ErrorCodes2 getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Throwable getCause() {
        return cause;
    }

    public boolean isOk() {
        return code == ErrorCodes2.OK;
    }

    public RpcStatus withDescription(String description) {
        return copy(code, description, cause);
    }

    public RpcStatus withCause(Throwable cause) {
        return copy(code, description, cause);
    }

    /** Adds {@code detail} to the description on a new line. */
    public RpcStatus augmentDescription(String detail) {
        if (detail == null) {
            return this;
        }
        return copy(code, description == null ? detail : description + "\n" + detail, cause);
    }

    public RuntimeException asRuntimeException() {
        return new StatusException(this, null);
    }

    public RuntimeException toException() {
        return asRuntimeException();
    }

    @Override
    public String toString() {
        return code + (description == null ? "" : ": " + description);
    }

    /** An exception that carries a status (and optional trailers) up the stack. */
    public static class StatusException extends RuntimeException {
        public final RpcStatus status;
        public final TypedBundle trailers;

        public StatusException(RpcStatus status, TypedBundle trailers) {
            super(status.toString(), status.cause);
            this.status = status;
            this.trailers = trailers;
        }

        public RpcStatus getStatus() {
            return status;
        }
    }
}
