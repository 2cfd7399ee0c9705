package app.util;

/** A pooled key that goes back to its pool once it is no longer needed. */
public interface CompletionListener3 {
    void onComplete();
}
