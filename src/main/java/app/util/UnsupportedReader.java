/*
 * Reader whose read and close both throw AssertionError, so it can stand where a Reader is
 * required but must never be used.
 */
package app.util;

import java.io.IOException;
import java.io.Reader;

public class UnsupportedReader extends Reader {
    @Override
    public int read(char[] cbuf,
                    int off,
                    int len)
        throws IOException {
        throw new AssertionError();
    }

    @Override
    public void close() throws IOException {
        // Even close throws, so try-with-resources on this reader fails as well.
        throw new AssertionError();
    }
}
