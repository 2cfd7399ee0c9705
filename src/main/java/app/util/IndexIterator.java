/*
 * Iterates over the enum positions of an EnumCountMultiset that have a count above zero, and
 * leaves it to subclasses to turn a position into a value through valueAt. hasNext moves cursor
 * past zero counts, so next lands only on a present element. remove clears the whole count at the
 * last returned position and updates the multiset's totals.
 */
package app.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class IndexIterator<T> implements Iterator<T> {
    public final EnumCountMultiset map;
    public int cursor;
    /**
     * Is -1 when there is nothing to remove, which is before the first next and after each remove,
     * so two removes in a row fail the check.
     */
    public int lastReturned;

    public abstract T valueAt(int i);

    public IndexIterator(EnumCountMultiset map) {
        this.map = map;
        this.cursor = 0;
        this.lastReturned = -1;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        while (this.cursor < EnumCountMultiset.getEnumConstantsOf(this.map).length) {
            if (EnumCountMultiset.getCounts(this.map)[this.cursor] > 0) {
                return true;
            }
            this.cursor++;
        }
        return false;
    }

    @Override // java.util.Iterator
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        T value = valueAt(this.cursor);
        this.lastReturned = this.cursor;
        this.cursor = this.lastReturned + 1;
        return value;
    }

    @Override // java.util.Iterator
    public void remove() {
        Preconditions3.checkValid(this.lastReturned >= 0);
        // Example: a count of 3 at that position lowers the distinct count by one and the total by
        // 3, then sets the count to 0. A count already at zero changes nothing.
        if (EnumCountMultiset.getCounts(this.map)[this.lastReturned] > 0) {
            EnumCountMultiset.decrementDistinct(this.map);
            EnumCountMultiset enumCount = this.map;
            EnumCountMultiset.subtractTotal(enumCount, EnumCountMultiset.getCounts(enumCount)[this.lastReturned]);
            EnumCountMultiset.getCounts(this.map)[this.lastReturned] = 0;
        }
        this.lastReturned = -1;
    }
}
