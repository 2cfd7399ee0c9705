package app.util;

/** Supplies a value of one type each time it is asked. */
public interface Factory<T> {

    T get();
}
