package app.util;

/** A node read as a value of a given type (the binder of a node to a value). */
public interface NodeReader<T> {
    T getValue();
}
