/*
 * Splits a source iterator into consecutive unmodifiable lists of up to size elements. When fewer
 * than size elements remain, keepPartial=true yields a full-length list padded with nulls, and
 * otherwise a shorter list holding only what was read. For example, with 5 elements and size 2,
 * the lists are [a,b], [c,d], then [e,null] or [e].
 */
package app.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class PartitionIterator extends UnmodifiableIterator {
    public final boolean keepPartial;
    public final Iterator iterator;
    public final int size;

    public PartitionIterator(Iterator iterator, int size, boolean keepPartial) {
        this.iterator = iterator;
        this.size = size;
        this.keepPartial = keepPartial;
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public List next() {
        // next() throws NoSuchElementException once the source is exhausted, matching the Iterator
        // contract.
        if (hasNext()) {
            Object[] elements = new Object[this.size];
            int count = 0;
            while (count < this.size && this.iterator.hasNext()) {
                elements[count] = this.iterator.next();
                count++;
            }
            int index = count;
            // Fills the unread tail with null explicitly.
            while (index < this.size) {
                elements[index] = null;
                index++;
            }
            List unmodifiableList = Collections.unmodifiableList(Arrays.asList(elements));
            if (this.keepPartial || count == this.size) {
                return unmodifiableList;
            }
            // The subList view is also unmodifiable because it is taken from the unmodifiable
            // list.
            return unmodifiableList.subList(0, count);
        }
        throw new NoSuchElementException();
    }
}
