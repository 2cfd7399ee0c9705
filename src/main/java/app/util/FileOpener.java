package app.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/** Opens a file as data of one type, and closes that data again. */
public interface FileOpener<T> {
    T open(File file) throws FileNotFoundException;

    void close(T data) throws IOException;

    Class<T> getDataClass();
}
