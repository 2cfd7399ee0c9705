package app.util;

public interface ShortSequence {

    int getLength();

    short getShort(int index) throws ShortSequenceException;

    boolean contains(short value);
}
