/*
 * An OutputStream view over a RealBufferedSink. Writes go into the owner's buffer and are followed
 * by emitCompleteSegments, and flush and close go to the owner. Once owner.closed is set, both
 * write methods throw IOException and flush does nothing, but close is still forwarded every time.
 * toString appends a suffix to the owner's own text.
 */
package app.util;

import java.io.IOException;
import java.io.OutputStream;

public class GuardedOutputStream extends OutputStream {
    public final RealBufferedSink owner;

    public GuardedOutputStream(RealBufferedSink owner) {
        this.owner = owner;
    }

    @Override
    public void write(int value) throws IOException {
        if (!this.owner.closed) {
            this.owner.buffer.writeByte((byte)value);
            // Runs after every write, including single-byte writes, so data leaves the buffer in
            // step with the owner's segment handling rather than only on flush.
            this.owner.emitCompleteSegments();
        } else {
            // The exception message is built per character from the seed-derived base and offset
            // combined with the character index.
            short base = (short)(Seeds.seedValue() ^ 0xffffb995);
            short offset = (short)(Seeds.seedValue() ^ 0xffffec0b);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");

            int count;
            for(count = 0; cursor.hasNext(); ++count) {
                int ch = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(ch);
                codes[count] = category.charOf(category.codeOf(ch) - (base + count) + offset);
            }

            throw new IOException(new String(codes, 0, count));
        }
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        if (this.owner.closed) {
            // This overload builds its message from one key, subtracting key plus key plus the
            // index from each character code.
            short key = (short)(SeedInts.seedValue() ^ 0xfffffd7f);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");

            int count;
            for(count = 0; cursor.hasNext(); ++count) {
                int ch = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(ch);
                codes[count] = category.charOf(category.codeOf(ch) - (key + key + count));
            }

            throw new IOException(new String(codes, 0, count));
        } else {
            // The data, offset and length go unchanged to owner.buffer.write, and this stream does
            // no range checks of its own.
            this.owner.buffer.write(data, offset, length);
            this.owner.emitCompleteSegments();
        }
    }

    @Override
    public void flush() throws IOException {
        // Unlike the write methods, flush on a closed owner returns quietly instead of throwing.
        if (!this.owner.closed) {
            this.owner.flush();
        }

    }

    @Override
    public void close() throws IOException {
        // This is forwarded even when the owner is already closed, so repeated close calls all
        // reach the owner.
        this.owner.close();
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append(this.owner);
        short base = (short)(SeedProvider.seedValue() ^ 0xfffffb17);
        short step = (short)(SeedProvider.seedValue() ^ 0xffffacf3);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");

        int count;
        for(count = 0; cursor.hasNext(); ++count) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            // Each suffix character is shifted by index times step, XOR base.
            codes[count] = category.charOf(category.codeOf(ch) - (count * step ^ base));
        }

        return builder.append(new String(codes, 0, count)).toString();
    }
}
