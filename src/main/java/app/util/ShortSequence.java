/*
 * Indexed read access to a sequence of shorts, with length and membership tests.
 */
package app.util;

public interface ShortSequence {

    int getLength();

    short getShort(int index) throws ShortSequenceException;

    boolean contains(short value);

    default short getShortAt(int index) {
        return getShort(index);
    }
}
