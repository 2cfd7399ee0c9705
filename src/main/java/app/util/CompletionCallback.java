package app.util;

/** Told when a task completes. */
public interface CompletionCallback {

    void onComplete();
}
