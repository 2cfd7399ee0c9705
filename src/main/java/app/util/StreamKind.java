package app.util;

/** Attributes as seen through {@link Metadata}. */
public interface StreamKind {
    <T> T getAttribute(TypedKey<T> key);
}
