/*
 * Reads a chain of CharSource streams as one continuous Reader, with one underlying reader open at
 * a time. When a read or skip finds the current reader exhausted, it closes it and opens the next
 * source from the iterator. Once the iterator runs out, currentReader stays null and reads return
 * -1.
 */
package app.util;


import java.io.IOException;
import java.io.Reader;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class ChainedReader extends Reader {

    /**
     * Null after every source is used up or after close.
     */
    @NullableDecl
    public Reader currentReader;
    public final Iterator<? extends CharSource> it;

    public ChainedReader(Iterator<? extends CharSource> iterator) throws IOException {
        this.it = iterator;
        // Opens the first source right away, so the constructor can throw the IOException from
        // openStream.
        advance();
    }

    private void advance() throws IOException {
        // Closing first keeps at most one source open. If no source remains, the field stays null.
        close();
        if (this.it.hasNext()) {
            this.currentReader = this.it.next().openStream();
        }
    }

    @Override // java.io.Reader
    public int read(@NullableDecl char[] cArr, int i, int i2) throws IOException {
        Reader reader = this.currentReader;
        if (reader == null) {
            return -1;
        }
        int read = reader.read(cArr, i, i2);
        if (read != -1) {
            return read;
        }
        // An exhausted source leads to the next one and a recursive retry. With sources "" and
        // "ab", the first read gets -1, advances, and then returns up to 2 chars.
        advance();
        return read(cArr, i, i2);
    }

    @Override // java.io.Reader
    public long skip(long j) throws IOException {
        // Negative counts fail the argument check. Zero skips nothing and returns 0.
        boolean z = j >= 0L;
        short s = (short) (MaskSource.getSeed() ^ 0xffffc56a);
        int[] iArr = new int["".length()];
        AppUtils codePoints = new AppUtils("");
        int i = 0;
        while (codePoints.hasMore()) {
            int codePoint = codePoints.nextCodePoint();
            Dates codec = Dates.forCodePoint(codePoint);
            iArr[i] = codec.app(codec.codeOf(codePoint) - (s + s + s + i));
            i++;
        }
        Preconditions6.checkArgument(z, new String(iArr, 0, i));
        if (j > 0) {
            while (true) {
                Reader reader = this.currentReader;
                if (reader == null) {
                    break;
                }
                // Returns after the first reader that skips anything, so fewer than j chars may be
                // skipped. A reader that skips 0 is treated as exhausted and replaced.
                long skip = reader.skip(j);
                if (skip > 0) {
                    return skip;
                }
                advance();
            }
        }
        return 0L;
    }

    @Override // java.io.Reader
    public boolean ready() throws IOException {
        Reader reader = this.currentReader;
        return reader != null && reader.ready();
    }

    @Override // java.io.Reader, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        Reader reader = this.currentReader;
        if (reader != null) {
            try {
                reader.close();
            } finally {
                // The field is cleared even if close throws, so a later advance won't close the
                // same reader again.
                this.currentReader = null;
            }
        }
    }
}
