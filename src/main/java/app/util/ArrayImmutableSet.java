/*
 * Holds an immutable set as a plain element array plus a separate open-addressed hash table that
 * only contains() reads. Iteration, copying and the list view use the first size slots of the
 * element array. The hash code is computed elsewhere and passed in, so hashCode() is a field read.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Immutable set backed by an element array, with an optional open-addressed hash table
 * used by {@code contains()}.
 */
public final class ArrayImmutableSet<E> extends ElementFilter<E> {
    /**
     * Has zero elements and a null table, so contains() answers false without probing.
     */
    public static final ArrayImmutableSet<Object> EMPTY =
            new ArrayImmutableSet<>(new Object[0], 0, null, 0, 0);
    public final transient Object[] elements;
    /**
     * May be null. Its mask must keep every masked index inside the table.
     */
    public final transient Object[] hashTable;
    public final transient int hashMask;
    public final transient int hashCode;
    public final transient int size;

    public ArrayImmutableSet(
            Object[] elements, int hashCode, Object[] hashTable, int mask, int size) {
        this.elements = elements;
        this.hashTable = hashTable;
        this.hashMask = mask;
        this.hashCode = hashCode;
        this.size = size;
    }

    @Override
    public boolean contains(@NullableDecl Object target) {
        // Probing is linear: it starts at the spread hash, masks it, and steps by one until it
        // finds a match or an empty slot. With mask 7 and a spread of 13, probing starts at slot
        // 5, then tries 6 and 7, and wraps from 8 to 0. The loop ends only on a null slot or a
        // match, so the table must keep at least one empty slot.
        Object[] table = this.hashTable;
        if (target == null || table == null) {
            return false;
        }
        int i = HashUtil.spread(target);
        while (true) {
            i &= this.hashMask;
            Object candidate = table[i];
            if (candidate == null) {
                return false;
            } else if (candidate.equals(target)) {
                return true;
            }
            i++;
        }
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public AbstractIterator<E> iterator() {
        return this.asList().iterator();
    }

    @Override
    public Object[] backingArray() {
        return elements;
    }

    @Override
    public int backingArrayEnd() {
        return size;
    }

    @Override
    public int backingArrayStart() {
        return 0;
    }

    @Override
    public int copyIntoArray(Object[] dest, int offset) {
        System.arraycopy(elements, 0, dest, offset, size);
        return offset + size;
    }

    @Override
    public boolean isHashCodeFast() {
        return true;
    }

    @Override
    public ImmutableList<E> createAsList() {
        return ImmutableList.bU(this.elements, size);
    }

    @Override
    public int hashCode() {
        return this.hashCode;
    }

    @Override
    public boolean isPartialView() {
        return false;
    }
}
