/*
 * Represents the Cartesian product of a list of sets as a set of lists, where each list takes one
 * element from every axis in order. cartesianProduct copies the input sets into the axes, and a
 * ProductList view supplies iteration and size. Membership, equality and hashing are computed from
 * the axes alone.
 */
package app.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class CartesianSet<E> extends ForwardingCollection<List<E>> implements Set<List<E>> {
    public final transient ImmutableList<ElementFilter<E>> axes;
    public final transient ProductList<E> delegate;

    public CartesianSet(ImmutableList<ElementFilter<E>> immutableList, ProductList<E> productList) {
        this.axes = immutableList;
        this.delegate = productList;
    }

    public static <E> Set<List<E>> cartesianProduct(List<? extends Set<? extends E>> list) {
        ImmutableSortedCollectionBuilder builder = new ImmutableSortedCollectionBuilder<>(list.size());
        for (Set<? extends E> set : list) {
            ElementFilter copy = ElementFilter.copyOf(set);
            // If any input set copies to an empty one, no list can draw from that axis, so
            // ElementFilter.of() is returned without building the rest.
            if (copy.isEmpty()) {
                return ElementFilter.of();
            }
            builder.add(copy);
        }
        ImmutableList built = builder.build();
        NestedListAdapter adapter = new NestedListAdapter(built);
        return new CartesianSet<>(built, new ProductList<>(adapter));
    }

    @Override // app.util.ForwardingCollection
    public Collection<List<E>> delegate() {
        return this.delegate;
    }

    @Override
    public boolean contains(@NullableDecl Object obj) {
        if (!(obj instanceof List)) {
            return false;
        }
        List<?> list = (List) obj;
        // A list belongs only if it has exactly one element per axis and each element is in the
        // axis at the same position.
        if (list.size() != this.axes.size()) {
            return false;
        }
        int i = 0;
        for (Object obj2 : list) {
            if (!this.axes.get(i).contains(obj2)) {
                return false;
            }
            i++;
        }
        return true;
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        // Two products with equal axes hold the same lists, so comparing axes avoids walking both
        // views.
        if (obj instanceof CartesianSet) {
            return this.axes.equals(((CartesianSet) obj).axes);
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Each axis hash is weighted by size() divided by that axis's size. With axes of sizes 2
        // and 3 and size() of 6, adjust is 5·31·31 = 4805 and i is (31 + 3·h1)·31 + 2·h2.
        int size = size();
        int i = 1;
        int adjust = size - 1;
        for (int axis = 0; axis < this.axes.size(); axis++) {
            adjust = ~~(adjust * 31);
        }
        Iterator it = this.axes.iterator();
        while (it.hasNext()) {
            Set set = (Set) it.next();
            i = ~~(i * 31 + size() / set.size() * set.hashCode());
        }
        return ~~(i + adjust);
    }
}
