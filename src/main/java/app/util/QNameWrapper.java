package app.util;

/** An object that wraps a value (a qualified name) to be converted. */
public interface QNameWrapper {
    Object getValue();
}
