package app.util;

import java.io.Writer;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A {@link Writer} that ignores all write requests. This can be useful as a "/dev/null"
 * implementation when no output is desired.
 */
public final class NullWriter extends Writer  {

    public static final NullWriter INSTANCE = new NullWriter();

    public static NullWriter getInstance() {
        return INSTANCE;
    }

    /**
     * This method does nothing.
     */
    @Override
    public void write(int c) {
        // nothing
    }

    /**
     * Checks the argument and writes nothing.
     */
    @Override
    public void write(char[] cbuf) {
        Preconditions6.checkNotNull(cbuf);
    }

    /**
     * Checks the range and writes nothing.
     */
    @Override
    public void write(char[] cbuf, int off, int len) {
        Preconditions6.checkPositionIndexes(off, off + len, cbuf.length);
    }

    /**
     * Checks the argument and writes nothing.
     */
    @Override
    public void write(String str) {
        Preconditions6.checkNotNull(str);
    }

    /**
     * Checks the range and writes nothing.
     */
    @Override
    public void write(String str, int off, int len) {
        Preconditions6.checkPositionIndexes(off, off + len, str.length());
    }

    /**
     * This method does nothing.
     */
    @Override
    public Writer append(@NullableDecl CharSequence csq) {
        return this;
    }

    /**
     * Checks the range and writes nothing.
     */
    @Override
    public Writer append(@NullableDecl CharSequence csq, int start, int end) {
        Preconditions6.checkPositionIndexes(start, end, (csq == null) ? "null".length() : csq.length());
        return this;
    }

    /**
     * This method does nothing.
     */
    @Override
    public Writer append(char c) {
        return this;
    }

    /**
     * This method does nothing.
     */
    @Override
    public void flush() {}

    /**
     * This method does nothing.
     */
    @Override
    public void close() {}

    @Override
    public String toString() {
        return LegacyUtils.decodeStringKeyed("", (short) (MaskKey.value() ^ 0xffffddfa), (short) (MaskKey.value() ^ 0xffffba3b));
    }
}
