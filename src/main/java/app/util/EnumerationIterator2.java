/*
 * Adapts an enumeration to the iterator interface, passing hasNext and next straight through, and
 * refuses removal.
 */
package app.util;

import java.util.Enumeration;
import java.util.Iterator;

public class EnumerationIterator2 implements Iterator {

    public final Object owner;

    public final Enumeration enumeration;

    public EnumerationIterator2(Object owner, Enumeration enumeration) {
        this.owner = owner;
        this.enumeration = enumeration;
    }

    @Override
    public boolean hasNext() {
        return enumeration.hasMoreElements();
    }

    @Override
    public Object next() {
        // Past the end, this throws whatever the enumeration throws, normally
        // NoSuchElementException.
        return enumeration.nextElement();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
