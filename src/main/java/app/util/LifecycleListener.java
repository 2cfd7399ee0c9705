package app.util;

public interface LifecycleListener {
    void onStart();

    void onStop();
}
