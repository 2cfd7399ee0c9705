/*
 * Wraps an iterator so the next element can be looked at without consuming it. peek pulls one
 * element from the wrapped iterator and caches it, setting hasPeeked. hasNext and next serve that
 * cached element first. remove is allowed only while nothing is cached, because the wrapped
 * iterator's last element would then be the peeked one, not the one the caller got from next.
 */
package app.util;

import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class PeekingIterator<E> implements PeekingIterator2<E> {

    public final Iterator<? extends E> iterator;
    public boolean hasPeeked;

    @NullableDecl
    public E peekedElement;

    public PeekingIterator(Iterator<? extends E> it) {
        this.iterator = Preconditions6.checkNotNull(it);
    }

    @Override
    public boolean hasNext() {
        return this.hasPeeked || this.iterator.hasNext();
    }

    @Override
    public E next() {
        if (!this.hasPeeked) {
            return this.iterator.next();
        }
        E e = this.peekedElement;
        this.hasPeeked = false;
        // Cleared so the wrapper keeps no reference to an element it has already handed out.
        this.peekedElement = null;
        return e;
    }

    @Override
    public void remove() {
        boolean canRemove = !this.hasPeeked;
        short key = (short) (XorShiftState.seedValue() ^ 0xffffa2f5);
        // decode the state check message
        int[] decoded = new int["".length()];
        ClusteredBytesMerger cursor = new ClusteredBytesMerger("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.values();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            decoded[index] = category.decodeValue(category.encodeValue(codePoint) - (key + key + key + index));
            index++;
        }
        Preconditions6.checkState(canRemove, new String(decoded, 0, index));
        this.iterator.remove();
    }

    @Override
    public E peek() {
        if (!this.hasPeeked) {
            // If the wrapped iterator throws here, hasPeeked stays false and nothing is cached.
            this.peekedElement = this.iterator.next();
            this.hasPeeked = true;
        }
        return this.peekedElement;
    }
}
