package app.util;

/** Converts a metadata value of a plain (non-pseudo) text key to and from text. */
public interface FunctionCodec<T> extends Codec1<T> {
}
