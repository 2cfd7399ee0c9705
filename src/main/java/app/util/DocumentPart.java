package app.util;

/** A key part of a configuration document. */
public interface DocumentPart {
}
