package app.util;

/** The annotations of a schema component. */
public interface Annotations {
}
