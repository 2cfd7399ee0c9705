package app.util;

/** A value that a result provider hands out. */
public interface ProvidedValue {
}
