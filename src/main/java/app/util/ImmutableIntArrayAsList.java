/*
 * Presents an ImmutableIntArray as a read-only, random-access List<Integer> that reads through to
 * the array on every call and boxes each value on get. Searches accept only Integer targets.
 * Sublists are made by slicing the parent array and wrapping the slice. Hash and text always come
 * from the parent, and equality does too when both sides are such views.
 */
package app.util;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** The values of an {@link ImmutableIntArray} as a read-only list of boxed ints, backed by the array. */
public final class ImmutableIntArrayAsList extends AbstractList<Integer> implements RandomAccess, Serializable {
    public final ImmutableIntArray parent;

    /**
     * The marker argument is not stored; only the parent is kept.
     */
    public ImmutableIntArrayAsList(ImmutableIntArray parent, IntArrayTag marker) {
        this.parent = parent;
    }

    @Override
    public int size() {
        return parent.length();
    }

    @Override
    public Integer get(int index) {
        return parent.get(index);
    }

    @Override
    public boolean contains(@NullableDecl Object target) {
        return indexOf(target) >= 0;
    }

    @Override
    public int indexOf(@NullableDecl Object target) {
        // A target that is not an Integer, null included, gives -1 without touching the array, so
        // a Long 3L is not found even where the array holds 3.
        return target instanceof Integer ? parent.indexOf((Integer) target) : -1;
    }

    @Override
    public int lastIndexOf(@NullableDecl Object target) {
        return target instanceof Integer ? parent.lastIndexOf((Integer) target) : -1;
    }

    @Override
    public List<Integer> subList(int fromIndex, int toIndex) {
        return parent.subArray(fromIndex, toIndex).asList();
    }

    @Override
    public boolean equals(@NullableDecl Object object) {
        // Two such views compare by their parents; any other object falls back to AbstractList's
        // element-by-element comparison.
        if (object instanceof ImmutableIntArrayAsList) {
            return parent.equals(((ImmutableIntArrayAsList) object).parent);
        }
        return super.equals(object);
    }

    @Override
    public int hashCode() {
        return parent.hashCode();
    }

    @Override
    public String toString() {
        return parent.toString();
    }
}
