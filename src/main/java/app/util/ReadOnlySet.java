/*
 * Set view that throws UnsupportedOperationException from add and addAll. It holds the given set
 * itself, and every other method, including removal, behaves as AbstractCollectionView defines it.
 */
package app.util;

import java.util.Collection;
import java.util.Set;

public class ReadOnlySet extends AbstractCollectionView {
    public final Set delegate;

    public ReadOnlySet(Set set) {
        delegate = set;
    }

    @Override
    public Set delegate() {
        return delegate;
    }

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }
}
