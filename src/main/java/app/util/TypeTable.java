package app.util;

/** The built-in types a type factory knows, by name. */
public interface TypeTable {
}
