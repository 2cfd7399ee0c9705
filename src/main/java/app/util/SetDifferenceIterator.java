/*
 * Lazily yields a symmetric difference: first items from itr1 missing from set2, then items from
 * itr2 missing from set1.
 */
package app.util;

import java.util.Iterator;

public class SetDifferenceIterator extends AbstractIterator2 {
    public final Iterator itr1;
    public final Iterator itr2;
    public final SymmetricDifferenceView view;

    public SetDifferenceIterator(SymmetricDifferenceView view, Iterator itr1, Iterator itr2) {
        this.view = view;
        this.itr1 = itr1;
        this.itr2 = itr2;
    }

    @Override
    public Object computeNext() {
        while (itr1.hasNext()) {
            Object elem = itr1.next();
            if (!view.set2.contains(elem)) {
                return elem;
            }
        }
        while (itr2.hasNext()) {
            Object elem = itr2.next();
            if (!view.set1.contains(elem)) {
                return elem;
            }
        }
        // If itr1 walks {a,b} and itr2 walks {b,c}, with the view's sets the same, this yields a,
        // then c, then ends.
        return endOfData();
    }
}
