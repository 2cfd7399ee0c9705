package app.util;

/** The attributes of a stream (see {@link Metadata}). */
public interface StreamAttributes {
    StreamAttributes DEFAULT = Metadata.EMPTY;

    <T> T getAttribute(TypedKey<T> key);
}
