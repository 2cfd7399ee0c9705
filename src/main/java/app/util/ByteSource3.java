package app.util;

public class ByteSource3 {
    public char[] buffer;
    public int offset;
    public int length;

    public ByteSource3() {
    }

    public ByteSource3(ByteSource3 source) {
        setFrom(source);
    }

    public ByteSource3(char[] buffer, int offset, int length) {
        set(buffer, offset, length);
    }

    public void set(char[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.offset = offset;
        this.length = length;
    }

    /**
     * Sets this source from another source.
     *
     * @param source the source to set from
     */
    public void setFrom(ByteSource3 source) {
        set(source.buffer, source.offset, source.length);
    }

    /**
     * Clears this source, unsetting any data.
     */
    public void clear() {
        set(null, 0, -1);
    }

    /**
     * Checks if this source equals the specified characters.
     *
     * @param otherBuffer the other buffer
     * @param otherOffset the offset in the other buffer
     * @param otherLength the length in the other buffer
     * @return {@code true} if the source equals, otherwise {@code false}
     */
    public boolean equalsChars(char[] otherBuffer, int otherOffset, int otherLength) {
        if (otherBuffer == null) {
            return false;
        }
        if (length != otherLength) {
            return false;
        }
        for (int i = 0; i < otherLength; i++) {
            if (buffer[offset + i] != otherBuffer[otherOffset + i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks if this source equals the specified string.
     *
     * @param that the other string
     * @return {@code true} if the source equals, otherwise {@code false}
     */
    public boolean equalsString(String that) {
        if (that == null) {
            return false;
        }
        if (length != that.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (buffer[offset + i] != that.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Converts this source to a string.
     *
     * @return the string
     */
    public String toString() {
        return (length > 0) ? new String(buffer, offset, length) : "";
    }
}
