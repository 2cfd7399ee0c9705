package app.util;

/** Lifecycle callbacks that act on a {@link LifecycleTarget}. */
public interface LifecycleHooks {
    void onStart(LifecycleTarget owner);

    void onStop(LifecycleTarget owner);
}
