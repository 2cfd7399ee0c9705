package app.util;

/** An attribute-like node of a document model. */
public interface Attr2 {
}
