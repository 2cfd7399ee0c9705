package app.util;

/** Makes new instances of one type. */
public interface ObjectConstructor<T> {

    T construct();
}
