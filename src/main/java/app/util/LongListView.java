/*
 * Forwards each list call to the ImmutableLongArray and keeps no copy of its own. Lookups with
 * anything other than a Long give -1 or false. Sublists wrap the array's own sublist. Two views
 * compare by their arrays, while any other list falls back to element-wise equality.
 */
package app.util;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** The values of an {@link ImmutableLongArray} as a read-only list of boxed longs, backed by the array. */
public final class LongListView extends AbstractList<Long> implements RandomAccess, Serializable {
    public final ImmutableLongArray parent;

    /**
     * The marker argument is not stored anywhere.
     */
    public LongListView(ImmutableLongArray parent, ArrayAccessMarker marker) {
        this.parent = parent;
    }

    @Override
    public int size() {
        return parent.size();
    }

    @Override
    public Long get(int index) {
        return parent.get(index);
    }

    @Override
    public boolean contains(@NullableDecl Object target) {
        return indexOf(target) >= 0;
    }

    @Override
    public int indexOf(@NullableDecl Object target) {
        // An Integer 5 is not found even if the array holds 5L, because only Long targets are
        // searched.
        return target instanceof Long ? parent.indexOf((Long) target) : -1;
    }

    @Override
    public int lastIndexOf(@NullableDecl Object target) {
        return target instanceof Long ? parent.lastIndexOf((Long) target) : -1;
    }

    @Override
    public List<Long> subList(int fromIndex, int toIndex) {
        return parent.subList(fromIndex, toIndex).asList();
    }

    @Override
    public boolean equals(@NullableDecl Object object) {
        if (object instanceof LongListView) {
            return parent.equals(((LongListView) object).parent);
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
