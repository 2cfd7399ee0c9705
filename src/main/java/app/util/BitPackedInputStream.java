/*
 * Decodes a stream of alphabet characters from a Reader into bytes. Each character adds
 * bitsPerChar bits to a shift buffer, and a byte is returned whenever at least 8 bits have built
 * up. Padding characters are accepted only after a prefix whose length the alphabet allows, and
 * any other character after padding throws. At end of input, an unpadded character count the
 * alphabet rejects throws a WrappedIOException that carries the position. The bulk read fills an
 * array by repeated single-byte reads, and close closes the Reader.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

public class BitPackedInputStream extends InputStream {
    public final EncodingSpec encoding;
    public final Reader reader;
    /**
     * Holds decoded bits shifted left one character at a time; high bits may fall off, but only
     * the low bitCount + 8 bits are ever read out.
     */
    public int bitBuffer = 0;
    /**
     * Number of buffered bits not yet returned, always below 8 after a byte is returned.
     */
    public int bitCount = 0;
    /**
     * Characters consumed so far, padding included; used for length checks and as the 1-based
     * position in error messages.
     */
    public int charCount = 0;
    /**
     * Set by the first accepted padding character; from then on only further padding is allowed.
     */
    public boolean paddingSeen = false;

    public BitPackedInputStream(EncodingSpec characterByteConverter, Reader reader) {
        this.encoding = characterByteConverter;
        this.reader = reader;
    }

    @Override
    public int read() throws IOException {
        // Keeps consuming characters until a byte is ready, input ends, or an error is thrown;
        // characters that complete no byte just loop.
        while (true) {
            int read = this.reader.read();
            if (read == -1) {
                // A missing final group is only an error when no padding was seen, since padding
                // already proved the length valid when it was accepted.
                if (!this.paddingSeen && !this.encoding.alphabet.isValidLength(this.charCount)) {
                    int position = this.charCount;
                    StringBuilder builder = new StringBuilder(32);
                    // The message text comes from a keyed character transform, and the character
                    // count is appended after it as the position.
                    short key = (short) (DeviceSeed.getSeed() ^ 0x11a8);
                    short offset = (short) (DeviceSeed.getSeed() ^ 0x3fa4);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int next = cursor.nextChar();
                        Utf8Category category = Utf8Category.kindOf(next);
                        codes[index] = category.decodeValue(category.encodeValue(next) - (key + index) + offset);
                        index++;
                    }
                    String message = builder.append(new String(codes, 0, index)).append(position).toString();
                    throw new WrappedIOException(message);
                }
                return -1;
            }
            // Counted before any check, so the position of the current character is 1-based.
            this.charCount++;
            char c = (char) read;
            if (this.encoding.paddingChar != null && this.encoding.paddingChar.charValue() == c) {
                // Padding is accepted if padding has already started, or if it is not the first
                // character and the characters before it (charCount - 1) form a length the
                // alphabet allows.
                if (this.paddingSeen || (this.charCount != 1 && this.encoding.alphabet.isValidLength(this.charCount - 1))) {
                    this.paddingSeen = true;
                } else {
                    int position = this.charCount;
                    StringBuilder builder = new StringBuilder(41);
                    short key = (short) (TableSeed.getSeed() ^ 0x3801);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int next = cursor.nextChar();
                        Utf8Category category = Utf8Category.kindOf(next);
                        codes[index] = category.decodeValue(category.encodeValue(next) - (key + key + index));
                        index++;
                    }
                    String message = builder.append(new String(codes, 0, index)).append(position).toString();
                    throw new WrappedIOException(message);
                }
            } else if (!this.paddingSeen) {
                // Example with bitsPerChar 6: the first character makes bitCount 6 and returns
                // nothing; the second makes it 12, so bitCount becomes 4 and the shift by 4
                // returns the top 8 of those 12 bits, leaving 4 bits buffered.
                this.bitBuffer <<= this.encoding.alphabet.bitsPerChar;
                this.bitBuffer = this.encoding.alphabet.decode(c) | this.bitBuffer;
                this.bitCount += this.encoding.alphabet.bitsPerChar;
                if (this.bitCount >= 8) {
                    this.bitCount -= 8;
                    return (this.bitBuffer >> this.bitCount) & 255;
                }
            } else {
                // A non-padding character after padding is rejected; the message includes the
                // character and its position.
                int position = this.charCount;
                String message = new StringBuilder(61)
                        .append(JarVerifier.decodeWithDoubleKey("",
                                (short) (RandomBits.getSeedInt() ^ 0xffffd24e))).append(c)
                        .append(JarVerifier.decodeWithTable("", (short) (RandomBits.getSeedInt() ^ 0xffff8788))).append(position)
                        .toString();
                throw new WrappedIOException(message);
            }
        }
    }

    @Override
    public int read(byte[] bArr, int i, int i2) throws IOException {
        // i3 is the exclusive end; the range is checked against the array before anything is read.
        int i3 = i2 + i;
        Checks.checkPositionIndexes(i, i3, bArr.length);
        int i4 = i;
        while (i4 < i3) {
            int read = read();
            if (read == -1) {
                int i5 = i4 - i;
                // Returns the number of bytes already stored, or -1 only when end of input came
                // before any byte; for example, asking for 4 bytes with 2 left returns 2, and the
                // next call returns -1.
                return i5 != 0 ? i5 : -1;
            }
            bArr[i4] = (byte) read;
            i4++;
        }
        return i4 - i;
    }

    @Override
    public void close() throws IOException {
        // Closing the stream closes the underlying Reader as well.
        this.reader.close();
    }
}
