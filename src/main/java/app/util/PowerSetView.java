/*
 * Presents every subset of a fixed set of at most 30 elements as a read-only Set, without storing
 * the subsets. The constructor records each element's position in indexMap. Size, membership,
 * equality and hash code are all computed from that map's key set alone. Iteration is handed to
 * PowerSetIterator, which is given this view and its size.
 */
package app.util;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class PowerSetView<E> extends AbstractSet<Set<E>> {
    /**
     * If this power set contains the element E_i, then it contains the subsets with indices that
     * have the i-th bit set as elements.
     */
    public final ImmutableMap<E, Integer> indexMap;

    public PowerSetView(Set<E> set) {
        // Limiting the input to 30 elements keeps size(), which is 1 << n, a positive int; 1 << 31
        // would already be negative.
        boolean small = set.size() <= 30;
        int setSize = set.size();
        short key = (short) (SeedPool.seed() ^ 0xfffffab8);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNextCodePoint()) {
            int codePoint = reader.nextCodePoint();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            codePoints[count] = mapper.fromOffset((key ^ count) + mapper.toOffset(codePoint));
            count++;
        }
        // The size test, a built message and the set's size go to Preconditions6.checkArgument
        // before indexMap is built.
        Preconditions6.checkArgument(small, new String(codePoints, 0, count), setSize);
        this.indexMap = EntryIterators.createIndexMap(set);
    }

    @Override
    public int size() {
        // Each element is either in or out of a subset, so n elements give 2^n subsets; 3 elements
        // give 8.
        return 1 << (indexMap.size());
    }

    @Override
    public Iterator<Set<E>> iterator() {
        return new PowerSetIterator(this, size());
    }

    @Override
    public boolean contains(@NullableDecl Object o) {

        if (o instanceof Set) {
            Set<?> set = (Set<?>) o;
            // A set is one of the subsets exactly when every element it holds is in the base set,
            // so the empty set always matches.
            return indexMap.keySet().containsAll(set);
        }
        return false;
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        // Two power-set views are equal when their base sets are equal. Any other set falls back
        // to AbstractSet's size-and-containment comparison.
        if (obj instanceof PowerSetView) {
            PowerSetView<?> that = (PowerSetView<?>) obj;
            return this.indexMap.keySet().equals(that.indexMap.keySet());
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // The sum of the sums of the hash codes in each subset is just the sum of
        // each input element's hash code times the number of sets that element
        // appears in. Each element appears in exactly half of the 2^n sets, so:

        return indexMap.keySet().hashCode() << (indexMap.size() - 1);
    }

    @Override
    public String toString() {
        String map = String.valueOf(indexMap);
        StringBuilder builder = new StringBuilder(String.valueOf(map).length() + 10);
        short key = (short) (SeedSource.seed() ^ 0xffffc75d);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNextCodePoint()) {
            int codePoint = reader.nextCodePoint();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            codePoints[count] = mapper.fromOffset(mapper.toOffset(codePoint) - (key + key + key + count));
            count++;
        }
        StringBuilder withMap = builder.append(new String(codePoints, 0, count)).append(map);
        short key2 = (short) (SeedCache.seed() ^ 0x2ee9);
        int[] codePoints2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int count2 = 0;
        while (reader2.hasNextCodePoint()) {
            int codePoint = reader2.nextCodePoint();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            codePoints2[count2] = mapper.fromOffset(mapper.toOffset(codePoint) - (key2 + count2));
            count2++;
        }
        return withMap.append(new String(codePoints2, 0, count2)).toString();
    }

    @Override
    public boolean isEmpty() {
        // Never empty: even an empty base set yields the single empty subset.
        return false;
    }

}
