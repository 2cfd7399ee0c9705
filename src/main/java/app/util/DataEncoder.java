package app.util;

import java.io.File;

/** An encoder registered for a data class: writes that class's data to a cache file. */
public class DataEncoder<T> implements FileEncoder<T> {
    public final Class<T> dataClass;
    public final FileEncoder<T> encoder;

    public DataEncoder(Class<T> dataClass, FileEncoder<T> encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }

    public boolean handles(Class<?> type) {
        return dataClass.isAssignableFrom(type);
    }

    @Override
    public boolean encode(T data, File file, Options options) {
        return encoder.encode(data, file, options);
    }
}
