package app.util;

/** Callbacks of a running task or connection; each does nothing unless a listener overrides it. */
public interface Listener {
    default void onStart() {
    }

    default void onPause() {
    }

    default void onResume() {
    }

    default void onError(Exception e) {
    }

    default void onFinish() {
    }

    default void onConnected() {
    }

    default void onCancelled() {
    }

    default void onStarted() {
    }

    default void onStopped() {
    }
}
