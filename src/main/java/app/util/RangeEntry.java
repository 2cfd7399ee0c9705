/*
 * Map entry with final fields whose key is a Range over comparable keys. It can be built from a
 * ready Range or from two Cut bounds joined through Range.create, and contains and the bound
 * getters delegate to that stored Range.
 */
package app.util;

/* An entry associating a range in a keyspace with a value. */
public final class RangeEntry<K extends Comparable, V> extends AbstractEntry<Range<K>, V> {
    public final Range<K> range;
    public final V value;

    public RangeEntry(Cut<K> lowerBound, Cut<K> upperBound, V b) {
        this(Range.create(lowerBound, upperBound), b);
    }

    public RangeEntry(Range<K> range, V value) {
        this.range = range;
        this.value = value;
    }

    @Override
    public Range<K> getKey() {
        return range;
    }

    @Override
    public V getValue() {
        return value;
    }

    public boolean contains(K value) {
        return range.contains(value);
    }

    public Cut<K> getLowerBound() {
        return range.lowerBound;
    }

    public Cut<K> getUpperBound() {
        return range.upperBound;
    }
}
