package app.util;

import java.util.Set;

/** Walks the subsets of a power set: subset {@code i} holds the elements whose bit is set in {@code i}. */
public final class PowerSetIterator<E> extends IndexedListIterator<Set<E>> {
    public final PowerSetView<E> owner;

    public PowerSetIterator(PowerSetView<E> owner, int size) {
        super(size, 0);
        this.owner = owner;
    }

    @Override
    public Set<E> get(int setBits) {
        return new BitKeyMap<E>(owner.indexMap, setBits);
    }
}
