package app.util;

/** The qualified name of an element. */
public interface ElementName {
}
