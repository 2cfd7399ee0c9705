package app.util;

/**
 * What a picker decided for a call: the connection to use, an error to fail it with, or nothing
 * yet (the call waits for the next picker).
 */
public final class EmptyResult {
    private static final EmptyResult NO_RESULT = new EmptyResult(null, RpcStatus.OK, false);

    public final MultiValueSource subchannel;
    public final RpcStatus status;
    public final boolean drop;

    public EmptyResult(MultiValueSource subchannel, RpcStatus status, boolean drop) {
        this.subchannel = subchannel;
        this.status = status;
        this.drop = drop;
    }

    public static EmptyResult empty() {
        return NO_RESULT;
    }

    public static EmptyResult withSubchannel(MultiValueSource subchannel) {
        return new EmptyResult(java.util.Objects.requireNonNull(subchannel), RpcStatus.OK, false);
    }

    public static EmptyResult of(MultiValueSource subchannel) {
        return withSubchannel(subchannel);
    }

    /** A result that fails the call with {@code status} (which must not be OK). */
    public static EmptyResult error(RpcStatus status) {
        if (status.isOk()) {
            throw new IllegalArgumentException(String.valueOf(status));
        }
        return new EmptyResult(null, status, false);
    }

    public static EmptyResult of(RpcStatus status) {
        return error(status);
    }

    public MultiValueSource getSubchannel() {
        return subchannel;
    }

    public RpcStatus getStatus() {
        return status;
    }

    public boolean isDrop() {
        return drop;
    }

    @Override
    public String toString() {
        return ContextHolder2.toStringHelper(this).append(subchannel).append(status).append(drop).toString();
    }
}
