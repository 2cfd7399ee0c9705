package app.util;

/**
 * Callback for start and stop events, with an optional destroy callback that does nothing unless
 * overridden.
 */
public interface LifecycleListener {
    void onStart();

    void onStop();

    default void onDestroy() {
    }
}
