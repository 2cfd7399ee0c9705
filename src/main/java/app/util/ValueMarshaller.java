package app.util;

/** A text marshaller handed in by internal callers. */
public interface ValueMarshaller<T> extends Codec1<T> {
}
