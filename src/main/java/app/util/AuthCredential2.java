package app.util;

import java.io.IOException;
import java.io.InputStream;

/** Undoes a message encoding when reading. */
public interface AuthCredential2 {
    /** The encoding's name, as sent in headers. */
    String getEncodingName();

    /** A stream that reads {@code encoded} decoded. */
    InputStream wrapInput(InputStream encoded) throws IOException;
}
