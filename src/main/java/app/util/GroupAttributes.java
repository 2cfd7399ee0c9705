package app.util;

/** Attributes as seen through {@link Metadata}. */
public interface GroupAttributes {
    <T> T getAttribute(TypedKey<T> key);
}
