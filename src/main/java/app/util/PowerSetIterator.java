package app.util;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Walks the subsets of a power set: subset {@code i} holds the elements whose bit is set in {@code i}. */
public final class PowerSetIterator<E> extends IndexedListIterator<Set<E>> {
    public final PowerSetView<E> owner;

    public PowerSetIterator(PowerSetView<E> owner, int size) {
        super(size, 0);
        this.owner = owner;
    }

    @Override
    public Set<E> get(int setBits) {
        return new SubSet<E>(owner.indexMap, setBits);
    }

    /** The elements of the input set chosen by the bits of a mask. */
    static final class SubSet<E> extends AbstractSet<E> {
        private final ImmutableMap<E, Integer> inputSet;
        private final int mask;

        SubSet(ImmutableMap<E, Integer> inputSet, int mask) {
            this.inputSet = inputSet;
            this.mask = mask;
        }

        @Override
        public Iterator<E> iterator() {
            return new UnmodifiableIterator<E>() {
                final ImmutableList<E> elements = inputSet.keySet().asList();
                int remainingSetBits = mask;

                @Override
                public boolean hasNext() {
                    return remainingSetBits != 0;
                }

                @Override
                public E next() {
                    int index = Integer.numberOfTrailingZeros(remainingSetBits);
                    if (index == 32) {
                        throw new NoSuchElementException();
                    }
                    remainingSetBits &= ~(1 << index);
                    return elements.get(index);
                }
            };
        }

        @Override
        public int size() {
            return Integer.bitCount(mask);
        }

        @Override
        public boolean contains(@NullableDecl Object o) {
            Integer index = inputSet.get(o);
            return index != null && (mask & (1 << index)) != 0;
        }
    }
}
