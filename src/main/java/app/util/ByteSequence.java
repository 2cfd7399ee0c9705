/*
 * Contract for indexed read access to a sequence of bytes, with length and membership queries.
 */
package app.util;

public interface ByteSequence {

    byte byteAt(int index) throws ByteSequenceException;

    int getLength();

    boolean containsByte(byte b);
}
