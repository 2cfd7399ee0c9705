/*
 * Byte destination taking arrays or single bytes and reporting its position and remaining space.
 */
package app.util;

public interface ByteSink {
    void write(byte[] buffer, int offset, int length);

    void writeByte(byte value);

    int position();

    int spaceLeft();

    void release();
}
