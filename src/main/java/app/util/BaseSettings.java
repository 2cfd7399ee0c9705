package app.util;

/** The base of the document-model settings and node types. */
public interface BaseSettings {
}
