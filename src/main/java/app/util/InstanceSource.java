package app.util;

/** A provider of a value that it holds already. */
public interface InstanceSource<T> extends Provider<T> {
}
