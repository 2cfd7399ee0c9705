/*
 * Exposes a short array as a sequence whose size is the length argument, not the array's own
 * length; getShort checks indexes against that length, and contains scans only that counted
 * prefix.
 */
package app.util;

/** A fixed list of type codes held in an array (the first {@code length} entries count). */
public class ShortArraySequence implements ShortSequence {
    public final short[] values;
    public final int length;

    /**
     * The array is kept as given, not copied, so later writes to it show through this sequence.
     */
    public ShortArraySequence(short[] values, int length) {
        this.values = values;
        this.length = length;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public short getShort(int index) throws ShortSequenceException {
        // For length 3, index 3 or -1 throws with the message "index 3 outside 0..2" (or "index -1
        // outside 0..2"); with length 0 every index throws.
        if (index < 0 || index >= length) {
            throw new ShortSequenceException("index " + index + " outside 0.." + (length - 1));
        }
        return values[index];
    }

    @Override
    public boolean contains(short value) {
        for (int i = 0; i < length; i++) {
            if (values[i] == value) {
                return true;
            }
        }
        return false;
    }
}
