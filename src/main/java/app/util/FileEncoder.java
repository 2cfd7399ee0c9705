package app.util;

import java.io.File;

/**
 * An interface for persisting an object to a file.
 */
public interface FileEncoder<T> {

    /**
     * Writes the given data to the given file and returns whether the write succeeded.
     *
     * @param data    The data to write.
     * @param file    The File to write the data to.
     * @param options The options to apply when encoding.
     */
    boolean encode(T data, File file, Options options);
}
