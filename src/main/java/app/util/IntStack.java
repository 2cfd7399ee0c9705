/*
 * A growable last-in, first-out stack of primitive ints. Its backing array starts with 8 slots and
 * doubles when full. pop expects a non-empty stack, and clear only resets the count, leaving old
 * values in the array.
 */
package app.util;

import java.util.Arrays;

/** A stack of ints. */
public class IntStack {
    private int[] values = new int[8];
    private int size;

    public void push(int value) {
        if (size == values.length) {
            // A full stack of 8 grows to 16, then 32, and so on, copying the existing values.
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }

    public int pop() {
        return values[--size];
    }

    public int size() {
        return size;
    }

    public void clear() {
        size = 0;
    }
}
