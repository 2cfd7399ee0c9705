/*
 * Reads a value from a ByteReader into b and returns an int.
 */
package app.util;

import java.io.IOException;

public interface ValueReader<B> {

    int readValue(final ByteReader input, final int bits, final B b, final int digits) throws IOException;

}
