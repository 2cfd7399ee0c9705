/*
 * Wraps a Reader and drops every character that appears in skipChars. Only single-character reads
 * are supported, and close closes the wrapped reader.
 */
package app.util;

import java.io.IOException;
import java.io.Reader;

public class SkippingReader extends Reader {
    public final Reader source;
    public final String skipChars;

    public SkippingReader(Reader source, String skipChars) {
        this.source = source;
        this.skipChars = skipChars;
    }

    @Override
    public int read() throws IOException {
        // Keeps reading past skipped characters. With skipChars " \n" and source "a \nb",
        // successive calls return 'a', then 'b', then -1.
        while (true) {
            int b = source.read();
            if (b == -1) {
                return -1;
            }
            if (skipChars.indexOf((char) b) < 0) {
                return b;
            }
        }
    }

    @Override
    public int read(char[] cbuf, int off, int len) throws IOException {
        // Bulk reads are not supported, so Reader methods that rely on this one fail too.
        throw new UnsupportedOperationException();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
