package app.util;

/** Encodes the payloads of one event stream. */
public interface ValueCodec<T, U> extends PayloadTransformer<T, U> {
}
