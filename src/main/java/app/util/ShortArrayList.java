/*
 * Growable list of primitive shorts, kept in an array plus a count of used slots. add grows the
 * storage as needed, and reads go straight to the array.
 */
package app.util;

public final class ShortArrayList {
    public int size;
    public short[] elements;

    public ShortArrayList() {
    }

    public ShortArrayList(int capacity) {
        elements = new short[capacity];
    }

    private void ensureCapacity(int minCapacity) {
        // A list made with the no-argument constructor has no array until the first add allocates
        // eight slots.
        if (this.elements == null) {
            this.elements = new short[8];
        } else if (this.elements.length <= minCapacity) {
            short[] newElements = new short[this.elements.length * 2];
            System.arraycopy(this.elements, 0, newElements, 0, this.elements.length);
            this.elements = newElements;
        }
    }

    public void add(short value) {
        ensureCapacity(size + 1);
        elements[size++] = value;
    }

    /**
     * Only the count resets; the array and its old values stay allocated.
     */
    public void clear() {
        size = 0;
    }

    public int length() {
        return size;
    }

    public boolean contains(short value) {
        for (int i = 0; i < size; i++) {
            if (elements[i] == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * The index is checked against the array length only, not against size.
     */
    public short get(int index) {
        return elements[index];
    }
}
