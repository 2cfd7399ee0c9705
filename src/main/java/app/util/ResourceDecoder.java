package app.util;

import java.io.IOException;

/** Decodes a resource of one type from data of another. */
public interface ResourceDecoder<T, Z> {
    boolean handles(T source, Options options) throws IOException;

    Recyclable<Z> decode(T source, int width, int height, Options options) throws IOException;
}
