package app.util;

/** Attributes as seen through {@link Metadata}. */
public interface CallMetadata {
    <T> T getAttribute(TypedKey<T> key);
}
