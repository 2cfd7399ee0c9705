/*
 * A growable char buffer built on ByteSource3's buffer, offset and length fields. Each append
 * grows the array when needed and then copies characters in after the current length.
 */
package app.util;

public class CharArrayBuilder extends ByteSource3 {
    public static final int DEFAULT_CAPACITY = 32;

    public CharArrayBuilder() {
        // Capacity 0 is allowed, and the first appendChar then grows the buffer to 32.
        this(32);
    }

    public CharArrayBuilder(int size) {
        buffer = new char[size];
    }

    public CharArrayBuilder(char[] chars, int offset, int length) {
        this(length);
        appendChars(chars, offset, length);
    }

    public CharArrayBuilder(char ele) {
        this(1);
        appendChar(ele);
    }

    public CharArrayBuilder(String input) {
        this(input.length());
        appendString(input);
    }

    public CharArrayBuilder(ByteSource3 source) {
        this(source.length);
        appendBuilder(source);
    }

    public void appendChar(char ch) {
        if (length + 1 > buffer.length) {
            int doubled = buffer.length * 2;
            // The new size is the larger of double the size and the size plus 32. For example, a
            // 1-char buffer grows to 33 rather than 2, and a 64-char buffer grows to 128.
            char[] grown = new char[doubled < buffer.length + 32 ? buffer.length + 32 : doubled];
            System.arraycopy(buffer, 0, grown, 0, length);
            buffer = grown;
        }
        this.buffer[length] = ch;
        ++length;
    }

    public void appendChars(char[] chars, int srcOffset, int appendLength) {
        if (length + appendLength > buffer.length) {
            // This grows by exactly the amount needed plus 32, without doubling, so many large
            // appends cause repeated copies.
            char[] grown = new char[buffer.length + appendLength + 32];
            System.arraycopy(buffer, 0, grown, 0, length);
            buffer = grown;
        }
        System.arraycopy(chars, srcOffset, buffer, length, appendLength);
        length += appendLength;
    }

    public void appendString(String input) {
        final int neededLen = input.length();

        if (length + neededLen > buffer.length) {
            int doubled = buffer.length * 2;
            // The buffer doubles unless doubling is still short of the needed length plus 32. For
            // example, with capacity 32 and length 30, appending 10 gives 64 < 72, so the size
            // becomes 32+10+32 = 74.
            char[] grown = new char[doubled < length + neededLen + 32
                    ? buffer.length + neededLen + 32 : doubled];
            System.arraycopy(buffer, 0, grown, 0, length);
            buffer = grown;
        }

        input.getChars(0, neededLen, this.buffer, length);
        length += neededLen;
    }

    @Override
    public void clear() {
        // The array is kept, so later appends reuse its capacity.
        this.offset = 0;
        this.length = 0;
    }

    public void appendBuilder(ByteSource3 source) {
        // Copying starts at the source's offset, so only its live range is appended.
        final int srcLen = source.length,
                srcOff = source.offset;

        appendChars(source.buffer, srcOff, srcLen);
    }
}
