package app.util;

/** Hands out an instance of its type each time it is asked. */
public interface ValueProvider<T> {

    T get();
}
