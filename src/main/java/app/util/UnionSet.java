/*
 * Live set view over two backing sets; each query consults both sets at call time instead of
 * storing the union.
 */
package app.util;

import java.util.Set;

public class UnionSet<E> extends AbstractSetView<E> {

    public final Set<? extends E> left;

    public final Set<? extends E> right;

    public UnionSet(Set<? extends E> set1, Set<? extends E> set2) {
        super(null);
        this.left = set1;
        this.right = set2;
    }

    @Override
    public boolean contains(Object object) {
        return left.contains(object) || right.contains(object);
    }

    @Override
    public int size() {
        int size = left.size();
        // Counts the right-side elements missing from left, so left {a, b} and right {b, c} give 2
        // + 1 = 3; each call does one left lookup per right element.
        for (E e : right) {
            if (!left.contains(e)) {
                size++;
            }
        }
        return size;
    }

    @Override
    public boolean isEmpty() {
        return left.isEmpty() && right.isEmpty();
    }

    @Override
    public AbstractIterator<E> iterator() {
        return new UnionIterator(this);
    }

    @Override
    public <S extends Set<E>> S copyInto(S set) {
        // Adds left before right, so a target that keeps the first of two equal elements keeps the
        // left one.
        set.addAll(left);
        set.addAll(right);
        return set;
    }

    @Override
    public ElementFilter<E> toImmutableSet() {
        return new ImmutableListBuilder<E>().addAll(left).addAll(right).build();
    }
}
