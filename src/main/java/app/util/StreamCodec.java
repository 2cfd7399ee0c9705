/*
 * Converts a value of T to an InputStream and parses one back from a stream.
 */
package app.util;

import java.io.InputStream;

public interface StreamCodec<T> {
    InputStream toStream(T data);

    T parse(InputStream inputStream);
}
