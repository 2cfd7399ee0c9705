/*
 * Exception between two NamedNode endpoints that wraps another FilteredIllegalStateException,
 * records it as the standard cause, and builds its message from its own text plus every message
 * down the cause chain.
 */
package app.util;

public final class WrappedException extends FilteredIllegalStateException {
    public final FilteredIllegalStateException wrappedCause;

    public WrappedException(NamedNode from, NamedNode to, FilteredIllegalStateException cause, ExceptionContext context) {
        this(from, to, cause);
    }

    public WrappedException(NamedNode from, NamedNode to, FilteredIllegalStateException cause) {
        super(from, to);
        wrappedCause = cause;
        initCause(cause);
    }

    public FilteredIllegalStateException getWrappedCause() {
        return wrappedCause;
    }

    @Override
    public String getMessage() {
        StringBuilder builder = new StringBuilder(super.getMessage());

        // Append the message of every exception in the cause chain.
        Throwable cause = wrappedCause;
        // Walks from wrappedCause through getCause until null, adding a decoded separator before
        // each message. A null wrappedCause leaves only the base message.
        while (cause != null) {
            builder.append(TextDecoder.decodeOffset("", (short) (KeySeedSource.getKey() ^ 0xffff9f03))).append(cause.getMessage());
            cause = cause.getCause();
        }
        return builder.toString();
    }
}
