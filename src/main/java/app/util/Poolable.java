package app.util;

/** A pooled value that goes back to its pool once it is no longer needed. */
public interface Poolable extends CompletionListener3 {
}
