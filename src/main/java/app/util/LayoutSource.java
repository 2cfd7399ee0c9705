package app.util;

public interface LayoutSource extends ExecutionListener {

    StreamKind getShadowState();

    /** Shuts the transport down with {@code status}. */
    default void setStatus(RpcStatus status) {
        removeListener(status);
    }

    /** The transport's log id. */
    default SerialTag getId() {
        return getSettings();
    }
}
