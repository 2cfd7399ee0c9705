/*
 * Reads from a byte source: it can fill a buffer, read an int or a short, and skip bytes, and each
 * call may throw IOException.
 */
package app.util;

import java.io.IOException;

public interface ByteSource2 {

    int readInto(byte[] b, int len) throws IOException;

    int readInt() throws IOException;

    short readShort() throws IOException;

    long skip(long n) throws IOException;
}
