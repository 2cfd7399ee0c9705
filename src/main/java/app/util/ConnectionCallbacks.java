package app.util;

/**
 * Callbacks of a connection's life: connecting, sending, pausing, state changes and closing.
 * Every callback does nothing unless a listener overrides it.
 */
public interface ConnectionCallbacks {
    default void start() {
    }

    default void stop() {
    }

    default void onConnected() {
    }

    default void onSent(RpcStatus status) {
    }

    default void onPaused(boolean paused) {
    }

    default void onChanged(boolean changed) {
    }

    default void onEvent(ErrorReporter2 error) {
    }

    default void onReset() {
    }

    default void onClose() {
    }

    default void onClosed() {
    }

    /** Whether the connection is in use: {@link #onPaused} under the name an in-process connection calls. */
    default void setEnabled(boolean enabled) {
        onPaused(enabled);
    }

    default void showMessage(RpcStatus error) {
    }

    /** Runs the callback's pending work. */
    default void invoke() {
    }

    /** Tells the listener whether the connection is in use. */
    default void dispatch(boolean inUse) {
        onChanged(inUse);
    }

    /** Asks the listener to refresh; {@code force} skips its own checks. */
    default void refresh(boolean force) {
        onReset();
    }
}
