package app.util;

/** Makes a new object for a pool. */
public interface Provider2<T> {
    T create();
}
