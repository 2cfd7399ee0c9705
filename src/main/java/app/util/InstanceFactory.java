package app.util;

/** A factory of the component graph that makes a new instance on each call. */
public interface InstanceFactory<T> extends Provider<T> {
}
