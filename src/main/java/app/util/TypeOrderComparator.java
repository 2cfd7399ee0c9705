/*
 * Supplies a Comparator whose result comes from a ScoredFilter held in a final field.
 */
package app.util;

import java.util.Comparator;

/** Orders objects by their rank, then by class name. */
public class TypeOrderComparator<T> implements Comparator<T> {
    public final ScoredFilter typeOrder;

    public TypeOrderComparator(ScoredFilter typeOrder) {
        this.typeOrder = typeOrder;
    }

    @Override
    public int compare(Object a, Object b) {
        // Ranks 3 and 1 give 2, so a sorts after b.
        int orderD = typeOrder.rank(a) - typeOrder.rank(b);
        if (orderD != 0) {
            return orderD;
        } else {
            // Equal ranks and the same class yield 0.
            int nameD = a.getClass().getName().compareTo(b.getClass().getName());
            return nameD;
        }
    }
}
