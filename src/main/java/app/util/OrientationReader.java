package app.util;

import java.io.IOException;

/** Reads an orientation through the given header parser. */
public interface OrientationReader {
    int readFrom(ImageHeaderParser parser) throws IOException;
}
