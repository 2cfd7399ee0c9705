/*
 * Presents an ImmutableDoubleArray as a random-access List<Double> that cannot be changed through
 * it. Size, element access, searches, slicing, hashing and printing are all handed to the wrapped
 * array. Mutating methods are not overridden, so they keep AbstractList's behavior of throwing
 * UnsupportedOperationException. The list field is final, so a view always reads the same array.
 */
package app.util;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class DoubleListView extends AbstractList<Double> implements RandomAccess, Serializable {
    public final ImmutableDoubleArray list;

    /**
     * The marker argument only selects this overload. It is ignored, and construction goes through
     * the one-argument constructor.
     */
    public DoubleListView(ImmutableDoubleArray array, ConstructorMarker marker) {
        this(array);
    }

    public DoubleListView(ImmutableDoubleArray array) {
        this.list = array;
    }

    @Override // java.util.AbstractCollection, java.util.List, java.util.AbstractList
    public int size() {
        return this.list.size();
    }

    @Override // java.util.AbstractList, java.util.List
    public Double get(int i) {
        return this.list.get(i);
    }

    @Override // java.util.AbstractCollection, java.util.AbstractList, java.util.List
    public boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override // java.util.List, java.util.AbstractList
    public int indexOf(Object obj) {
        return obj instanceof Double ? this.list.indexOf(((Double) obj).doubleValue()) : -1;
    }

    @Override // java.util.List, java.util.AbstractList
    public int lastIndexOf(Object obj) {
        return obj instanceof Double ? this.list.lastIndexOf(((Double) obj).doubleValue()) : -1;
    }

    @Override // java.util.AbstractList, java.util.List
    public List<Double> subList(int i, int i2) {
        return this.list.subArray(i, i2).asList();
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.lang.Object
    public boolean equals(@NullableDecl Object obj) {
        // Two views compare their arrays directly and skip the per-element walk.
        if (obj instanceof DoubleListView) {
            return this.list.equals(((DoubleListView) obj).list);
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List<?> list2 = (List) obj;
        if (size() != list2.size()) {
            return false;
        }
        // Sizes already match, so the walk can't overrun. start begins at the array's offset into
        // its backing storage and advances once per element of the other list. With offset 3,
        // backing[3] is compared with the first element, backing[4] with the second, and so on.
        int start = ImmutableDoubleArray.accessStart(this.list);
        for (Object obj2 : list2) {
            // A non-Double element, including null, makes the lists unequal. Values are compared
            // with accessAreEqual, not ==.
            if (!(obj2 instanceof Double) || !ImmutableDoubleArray.accessAreEqual(ImmutableDoubleArray.accessArray(this.list)[start], (Double) obj2)) {
                return false;
            }
            start++;
        }
        return true;
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.lang.Object
    public int hashCode() {
        return this.list.hashCode();
    }

    @Override // java.util.AbstractCollection, java.lang.Object
    public String toString() {
        return this.list.toString();
    }
}
