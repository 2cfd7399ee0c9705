package app.util;

/** Attributes as seen through {@link Metadata}. */
public interface OutputAttributes {
    <T> T getAttribute(TypedKey<T> key);
}
