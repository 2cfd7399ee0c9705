package app.util;

/** The attributes of a call (see {@link Metadata}). */
public interface CallAttributes {
    CallAttributes EMPTY = Metadata.EMPTY;

    <T> T getAttribute(TypedKey<T> key);
}
