package app.util;

import java.io.InputStream;

/** Converts a value to and from a stream, so that it can be serialized lazily. */
public interface ValueSerializer<T> {
    InputStream toStream(T value);

    T parseStream(InputStream stream);
}
