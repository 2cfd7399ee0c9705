/*
 * Adapts an Iterator to Enumeration, forwarding each call directly, so an exhausted iterator's
 * exception passes through unchanged.
 */
package app.util;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * Enumeration backed by an Iterator
 *
 */
public class IteratorEnumeration implements Enumeration
{
    public final Iterator iterator;

    public IteratorEnumeration( Iterator iterator )
    {
        this.iterator = iterator;
    }

    public boolean hasMoreElements()
    {
        return iterator.hasNext();
    }

    public Object nextElement()
    {
        return iterator.next();
    }
}
