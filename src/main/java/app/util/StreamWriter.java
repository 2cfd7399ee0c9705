/*
 * readValue passes the stream and index i to reader.writeTo, ignores o, and always returns 0.
 */
package app.util;

import java.io.IOException;
import java.io.OutputStream;

public class StreamWriter implements ValueReader<OutputStream> {
    @Override
    public int readValue(ByteReader reader, int i,
                         OutputStream values, int o) throws IOException {
        reader.writeTo(values, i);
        return 0;
    }
}
