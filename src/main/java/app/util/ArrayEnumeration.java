/*
 * Enumerates an array from index 0 upward, with position holding the index of the next element to
 * return.
 */
package app.util;

import java.util.Enumeration;
import java.util.NoSuchElementException;

public class ArrayEnumeration implements Enumeration {

    public int position;
    public Object[] elements;

    public ArrayEnumeration(Object[] elems) {
        this.elements = elems;
    }

    public boolean hasMoreElements() {
        return position < elements.length;
    }

    public Object nextElement() {
        // Once position reaches the length, further calls throw instead of reading past the end.
        if (position >= elements.length) {
            throw new NoSuchElementException();
        }

        return elements[position++];
    }
}
