/*
 * Presents the cartesian product of several lists as a read-only, random-access list without
 * building its elements. The constructor precomputes suffix products of the axis sizes. get
 * returns a view whose element on each axis comes from dividing the index by these products.
 * contains checks each position against its own axis.
 */
package app.util;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * The lists of a cartesian product, computed on demand: the element at an index takes, on each axis,
 * the value that the index's mixed-radix digit for that axis selects (the last axis varies fastest).
 */
public final class ProductList<E> extends AbstractList<List<E>> implements RandomAccess {
    public final transient ImmutableList<List<E>> axes;
    public final transient int[] axesSizeProduct;

    public ProductList(ImmutableList<List<E>> axes) {
        this.axes = axes;
        // product[i] counts the combinations of axes i onward, and the extra last slot of 1 gives
        // the loop its base. For axes of sizes 2 and 3, the array becomes [6, 3, 1].
        int[] product = new int[axes.size() + 1];
        product[axes.size()] = 1;
        try {
            for (int i = axes.size() - 1; i >= 0; i--) {
                // checkedMultiply throws when the product would overflow an int, and that becomes
                // the IllegalArgumentException below. As a result, size() always fits in an int.
                product[i] = IntMath.checkedMultiply(product[i + 1], axes.get(i).size());
            }
        } catch (ArithmeticException e) {
            throw new IllegalArgumentException("Cartesian product too large; must have size at most Integer.MAX_VALUE");
        }
        this.axesSizeProduct = product;
    }

    public int axisIndex(int index, int axis) {
        // Finds the index's digit for this axis. With sizes 2 and 3, index 4 gives 4/3 % 2 = 1 on
        // axis 0 and 4/1 % 3 = 1 on axis 1.
        return (index / axesSizeProduct[axis + 1]) % axes.get(axis).size();
    }

    @Override
    public List<E> get(final int index) {
        Preconditions6.checkElementIndex(index, size());
        // The view looks up axes on each get and holds no copy of the values.
        return new ImmutableList<E>() {
            @Override
            public int size() {
                return axes.size();
            }

            @Override
            public E get(int axis) {
                Preconditions6.checkElementIndex(axis, size());
                return axes.get(axis).get(axisIndex(index, axis));
            }

            @Override
            public boolean isPartialView() {
                return true;
            }
        };
    }

    @Override
    public int size() {
        // This is the product of all axis sizes. One empty axis makes it 0, and no axes makes it
        // 1, a single empty list.
        return axesSizeProduct[0];
    }

    @Override
    public boolean contains(@NullableDecl Object object) {
        // Every combination of axis values is present, so a list belongs exactly when its size
        // matches and each element occurs in its own axis.
        if (!(object instanceof List)) {
            return false;
        }
        List<?> list = (List<?>) object;
        if (list.size() != axes.size()) {
            return false;
        }
        for (int axis = 0; axis < list.size(); axis++) {
            if (!axes.get(axis).contains(list.get(axis))) {
                return false;
            }
        }
        return true;
    }
}
