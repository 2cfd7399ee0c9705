/*
 * Base listener whose start and stop callbacks do nothing unless overridden.
 */
package app.util;

public abstract class LifecycleListener2 {
    public void onStart(LifecycleOwner owner) {
    }

    public void onStop(LifecycleOwner owner) {
    }
}
