/*
 * A fixed-size, random-access list made of two leading elements followed by an array. It is
 * read-only, since only size and get are overridden.
 */
package app.util;

import app.util.IntMath;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class FixedPairList<E> extends AbstractList<E> implements Serializable, RandomAccess {
    public static final long SERIAL_VERSION = 0;
    @NullableDecl
    public final E first;
    @NullableDecl
    public final E second;
    public final E[] rest;

    public FixedPairList(@NullableDecl E e, @NullableDecl E e2, E[] eArr) {
        this.first = e;
        this.second = e2;
        // The array is checked to contain no nulls, while first and second may be null.
        this.rest = (E[]) Preconditions6.checkElementsNotNull(eArr);
    }

    @Override
    public int size() {
        // Saturating addition keeps the size from wrapping negative when rest is near
        // Integer.MAX_VALUE in length; a rest of length 3 gives size 5.
        return IntMath.saturatedAdd(this.rest.length, 2);
    }

    @Override
    public E get(int i) {
        if (i == 0) {
            return this.first;
        }
        if (i == 1) {
            return this.second;
        }
        Preconditions6.checkElementIndex(i, size());
        // Indexes from 2 onward map into rest shifted down by two; get(4) with size 5 returns
        // rest[2].
        return this.rest[i - 2];
    }
}
