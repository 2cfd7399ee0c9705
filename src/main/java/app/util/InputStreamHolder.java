package app.util;

import java.io.InputStream;

import javax.annotation.Nullable;

public class InputStreamHolder implements LogEntry {
    public InputStream stream;

    public InputStreamHolder(InputStream stream) {
        this.stream = stream;
    }

    // Hands out the stream once; later calls return null.
    @Override
    @Nullable
    public InputStream next() {
        InputStream toReturn = stream;
        stream = null;
        return toReturn;
    }
}
