/*
 * Reads characters from a CharSequence through the Reader interface, with pos as the index of the
 * next character and markedPos as the index reset goes back to. The read methods, skip, ready,
 * mark and reset all call ensureOpen, and close ends the reader by nulling the sequence, after
 * which those calls throw IOException. Reads and skips are clamped to the characters left, so the
 * end of input shows as -1 from reads and 0 from skip. All state changes are synchronized on the
 * instance.
 */
package app.util;

import java.io.IOException;
import java.io.Reader;
import java.nio.CharBuffer;

public final class CharSequenceReader extends Reader {
    /**
     * Starts at 0, so calling reset before any mark returns to the start of the sequence.
     */
    public int markedPos;
    public int pos;
    public CharSequence sequence;

    public CharSequenceReader(CharSequence sequence) {
        this.sequence = Checks.checkNotNull(sequence);
    }

    private boolean hasRemaining() {
        return remaining() > 0;
    }

    /**
     * The length is read on each call, so a mutable sequence is measured as it is at that moment.
     */
    private int remaining() {
        return this.sequence.length() - this.pos;
    }

    private void ensureOpen() throws IOException {
        // A null sequence is the closed state set by close; the exception message is built from a
        // seed-based key before throwing.
        if (this.sequence == null) {
            // Decode the message for the closed-reader error
            short key = (short) (SeedProvider.seedValue() ^ 0xffffd52a);
            int[] iArr = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            while (charCursor.hasNext()) {
                int nextChar = charCursor.nextChar();
                KeyGen kind = KeyGen.kindOf(nextChar);
                iArr[i] = kind.decodeValue(kind.encodeValue(nextChar) - (key + i));
                i++;
            }
            throw new IOException(new String(iArr, 0, i));
        }
    }

    @Override // java.io.Reader
    public boolean markSupported() {
        return true;
    }

    @Override // java.io.Reader
    public synchronized int read() throws IOException {
        ensureOpen();
        // At the end of input this returns -1 rather than throwing.
        if (!hasRemaining()) {
            return -1;
        }
        CharSequence charSequence = this.sequence;
        int i = this.pos;
        this.pos = i + 1;
        return charSequence.charAt(i);
    }

    @Override // java.io.Reader
    public synchronized int read(char[] cbuf, int off, int len) throws IOException {
        // The range is checked before ensureOpen, so a bad range is reported even on a closed
        // reader.
        Checks.checkBounds(off, off + len, cbuf.length);
        ensureOpen();
        if (!hasRemaining()) {
            return -1;
        }
        // Copies at most what is left: with 3 characters remaining and len 10, min is 3, so 3
        // characters are copied and 3 returned.
        int min = Math.min(len, remaining());
        for (int i = 0; i < min; i++) {
            CharSequence charSequence = this.sequence;
            int i2 = this.pos;
            this.pos = i2 + 1;
            cbuf[off + i] = charSequence.charAt(i2);
        }
        return min;
    }

    @Override // java.io.Reader
    public synchronized int read(CharBuffer target) throws IOException {
        Checks.checkNotNull(target);
        ensureOpen();
        if (!hasRemaining()) {
            return -1;
        }
        // Limited by the buffer's free space as well, so a full target with characters still left
        // gets 0.
        int min = Math.min(target.remaining(), remaining());
        for (int i = 0; i < min; i++) {
            target.put(this.sequence.charAt(this.pos));
            this.pos++;
        }
        return min;
    }

    @Override // java.io.Reader
    public synchronized long skip(long n) throws IOException {
        short key = (short) (SeededRandom.nextInt() ^ 0xffff8ae9);
        short offset = (short) (SeededRandom.nextInt() ^ 0xfffff6a8);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i2 = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            KeyGen kind = KeyGen.kindOf(nextChar);
            iArr[i2] = kind.decodeValue(key + i2 + kind.encodeValue(nextChar) - offset);
            i2++;
        }
        Checks.checkArgument(n >= 0, new String(iArr, 0, i2), n);
        ensureOpen();
        // Clamps n to what is left: at pos 8 of a length-10 sequence, n 5 skips 2 and returns 2.
        // The cast cannot overflow because the minimum is at most remaining(), an int.
        int min = (int) Math.min(remaining(), n);
        this.pos += min;
        return min;
    }

    @Override // java.io.Reader
    public synchronized boolean ready() throws IOException {
        ensureOpen();
        // All characters are already in memory, so an open reader is always ready.
        return true;
    }

    @Override // java.io.Reader
    public synchronized void mark(int readAheadLimit) throws IOException {
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xfffff948);
        short step = (short) (MersenneTwister.getSeedInt() ^ 0xffff9d93);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            KeyGen kind = KeyGen.kindOf(nextChar);
            iArr[i] = kind.decodeValue((i * step ^ key) + kind.encodeValue(nextChar));
            i++;
        }
        Checks.checkArgument(readAheadLimit >= 0, new String(iArr, 0, i), readAheadLimit);
        ensureOpen();
        // readAheadLimit is only checked, never stored, because the whole sequence stays
        // addressable and the mark never expires.
        this.markedPos = this.pos;
    }

    @Override // java.io.Reader
    public synchronized void reset() throws IOException {
        ensureOpen();
        this.pos = this.markedPos;
    }

    @Override // java.io.Reader, java.io.Closeable, java.lang.AutoCloseable
    public synchronized void close() throws IOException {
        // Only the reference is dropped; a second close succeeds as well.
        this.sequence = null;
    }
}
