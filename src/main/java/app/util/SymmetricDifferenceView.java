/*
 * Answers each query about the elements in exactly one of two sets by asking both sets at call
 * time, so it follows later changes to them. Iteration is left to SetDifferenceIterator.
 */
package app.util;

import java.util.Set;

/** A live view of the elements that are in exactly one of two sets. */
public class SymmetricDifferenceView<E> extends AbstractSetView<E> {
    public final Set<? extends E> set1;

    public final Set<? extends E> set2;

    public SymmetricDifferenceView(Set<? extends E> set1, Set<? extends E> set2) {
        this.set1 = Preconditions6.checkNotNull(set1, "set1");
        this.set2 = Preconditions6.checkNotNull(set2, "set2");
    }

    @Override
    public AbstractIterator2<E> iterator() {
        return new SetDifferenceIterator(this, set1.iterator(), set2.iterator());
    }

    @Override
    public int size() {
        // Counts by scanning both sets and checking each element against the other set. For
        // example, {1,2} and {2,3} give 2.
        int size = 0;
        for (E e : set1) {
            if (!set2.contains(e)) {
                size++;
            }
        }
        for (E e : set2) {
            if (!set1.contains(e)) {
                size++;
            }
        }
        return size;
    }

    @Override
    public boolean isEmpty() {
        // The view is empty exactly when the two sets hold the same elements.
        return set1.equals(set2);
    }

    @Override
    public boolean contains(Object element) {
        return set1.contains(element) ^ set2.contains(element);
    }
}
