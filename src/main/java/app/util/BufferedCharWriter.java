/*
 * Collects characters in a fixed 4096-char buffer and writes them to a Writer in bulk, remembering
 * the first IOException it meets in ioError. Every write method checks for a full buffer before
 * storing each character, so the buffer is emptied only when another character arrives.
 * startCapture and endCapture temporarily swap the target Writer for a StringWriter; they are
 * meant to be called in pairs, and buffered text is drained to whichever Writer was active before
 * each swap.
 */
package app.util;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

// Buffered character writer that can temporarily capture its output into a string.
public class BufferedCharWriter {
    /**
     * Current destination; replaced by the capture writer while a capture is active and restored
     * from savedOut afterwards.
     */
    public Writer out;
    public final DocumentType2 escaper;
    public final char[] buffer = new char[BUFFER_SIZE];
    /**
     * Number of characters waiting in buffer, from 0 up to BUFFER_SIZE inclusive.
     */
    public int count;
    public static final int BUFFER_SIZE = 4096;
    /**
     * First IOException seen by any write; later failures do not replace it.
     */
    public IOException ioError;

    public StringWriter capture;
    public Writer savedOut;

    public BufferedCharWriter(final Writer writer, final DocumentType2 escaper) {
        this.out = writer;
        this.escaper = escaper;
        ioError = null;
        capture = null;
        savedOut = null;
        count = 0;
    }

    /**
     * count is cleared only after a successful write and flush, so on failure the buffered
     * characters stay in place.
     */
    public void flushOut() throws IOException {
        try {
            out.write(buffer, 0, count);
            out.flush();
        } catch (final IOException e) {
            if (ioError == null) {
                ioError = e;
            }
            throw e;
        }
        count = 0;
    }

    /**
     * A failure here is only recorded in ioError, not thrown, and count is cleared either way.
     */
    public void drain(boolean appendNL) throws IOException {
        try {
            out.write(buffer, 0, count);
        } catch (final IOException e) {
            if (ioError == null) {
                ioError = e;
            }
        }
        count = 0;
    }

    public IOException getIoError() {
        return ioError;
    }

    public void writeChar(char c) throws IOException {
        try {
            // Writes the whole buffer when full before storing c; for example the 4097th character
            // triggers a write of 4096 characters and then lands at index 0.
            if (count == BUFFER_SIZE) {
                out.write(buffer);
                count = 0;
            }
            buffer[count++] = c;
        } catch (final IOException e) {
            if (ioError == null) {
                ioError = e;
            }
            throw e;
        }
    }

    /**
     * Copies i characters starting at offset; i counts down to zero, so an i of zero or less
     * writes nothing.
     */
    public void writeChars(char[] cs, int offset, int i) throws IOException {
        try {
            while (--i >= 0) {
                if (count == BUFFER_SIZE) {
                    out.write(buffer);
                    count = 0;
                }
                buffer[count++] = cs[offset++];
            }
        } catch (final IOException e) {
            if (ioError == null) {
                ioError = e;
            }
            throw e;
        }
    }

    public void writeString(String s) throws IOException {
        try {
            for (int i = 0, e = s.length(); i < e; i++) {
                if (count == BUFFER_SIZE) {
                    out.write(buffer);
                    count = 0;
                }
                buffer[count++] = s.charAt(i);
            }
        } catch (final IOException e) {
            if (ioError == null) {
                ioError = e;
            }
            throw e;
        }
    }

    public void writeSpace() throws IOException {
        writeChar(' ');
    }

    public void writeBuffer(StringBuffer sb) throws IOException {
        try {
            for (int i = 0, e = sb.length(); i < e; i++) {
                if (count == BUFFER_SIZE) {
                    out.write(buffer);
                    count = 0;
                }
                buffer[count++] = sb.charAt(i);
            }
        } catch (final IOException e) {
            if (ioError == null) {
                ioError = e;
            }
            throw e;
        }
    }

    public int getIndentLevel() {
        return 0;
    }

    public void setIndentLevel(int indentLevel) {
    }

    public void indentBy(int amount) {
    }

    public void resetIndent() {
    }

    public void closeIndent() {
    }

    public void writeNewline() throws IOException {
        writeChar('\n');
    }

    public void endLine(boolean appendNL) throws IOException {
        writeNewline();
    }

    /**
     * Pending characters go to the original Writer first so only text written after this call is
     * captured; a second call while capturing does nothing.
     */
    public void startCapture() throws IOException {
        if (capture == null) {
            drain(false);

            capture = new StringWriter();
            savedOut = out;
            out = capture;
        }

    }

    /**
     * Returns null when no capture is active; otherwise buffered characters are drained into the
     * capture before out is restored.
     */
    public String endCapture() throws IOException {
        String capturedString = null;
        if (out == capture) {
            drain(false);

            out = savedOut;
            capturedString = capture.toString();
            capture = null;
        }
        return capturedString;
    }
}
