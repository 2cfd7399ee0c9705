package app.util;

/** A value stored under a key in a lookup table's attributes. */
public interface ContextValue {
}
