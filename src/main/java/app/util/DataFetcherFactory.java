package app.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/** Opens and closes one kind of data for a file. */
public interface DataFetcherFactory<Data> {
    Data open(File file) throws FileNotFoundException;

    void close(Data data) throws IOException;

    Class<Data> getDataClass();
}
