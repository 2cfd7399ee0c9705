package app.util;

/** An object that starts and stops with its lifecycle owner and is cleaned up when that is destroyed. */
public interface LifecycleTarget {
    void onStart();

    void onStop();

    void onDestroy(androidx.lifecycle.LifecycleOwner owner);
}
