package app.util;

public class CharArrayBuilder extends ByteSource3 {
    public static final int DEFAULT_CAPACITY = 32;

    public CharArrayBuilder() {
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
        this(source.count);
        appendBuilder(source);
    }

    public void appendChar(char ch) {
        if (count + 1 > buffer.length) {
            int doubled = buffer.length * 2;
            char[] grown = new char[doubled < buffer.length + 32 ? buffer.length + 32 : doubled];
            System.arraycopy(buffer, 0, grown, 0, count);
            buffer = grown;
        }
        this.buffer[count] = ch;
        ++count;
    }

    public void appendChars(char[] chars, int srcOffset, int appendLength) {
        if (count + appendLength > buffer.length) {
            char[] grown = new char[buffer.length + appendLength + 32];
            System.arraycopy(buffer, 0, grown, 0, count);
            buffer = grown;
        }
        System.arraycopy(chars, srcOffset, buffer, count, appendLength);
        count += appendLength;
    }

    public void appendString(String input) {
        final int neededLen = input.length();

        if (count + neededLen > buffer.length) {
            int doubled = buffer.length * 2;
            char[] grown = new char[doubled < count + neededLen + 32
                    ? buffer.length + neededLen + 32 : doubled];
            System.arraycopy(buffer, 0, grown, 0, count);
            buffer = grown;
        }

        input.getChars(0, neededLen, this.buffer, count);
        count += neededLen;
    }

    @Override
    public void reset() {
        this.offset = 0;
        this.count = 0;
    }

    public void appendBuilder(ByteSource3 source) {
        final int srcLen = source.count,
                srcOff = source.offset;

        appendChars(source.buffer, srcOff, srcLen);
    }
}
