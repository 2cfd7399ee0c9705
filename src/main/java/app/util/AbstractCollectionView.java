/*
 * A set view that forwards to delegate(); equality and hash code come from the delegate, and its
 * helpers build on Sets.
 */
package app.util;

import java.util.Collection;
import java.util.Set;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A set that hands every call to the set from {@link #delegate()}. */
public abstract class AbstractCollectionView<E> extends ForwardingCollection<E> implements Set<E> {

    public AbstractCollectionView() {
    }

    @Override
    public abstract Set<E> delegate();

    @Override
    public boolean equals(@NullableDecl Object object) {
        // A set compared with itself is equal at once; otherwise the delegate's set equality
        // decides.
        return object == this || delegate().equals(object);
    }

    @Override
    public int hashCode() {
        return delegate().hashCode();
    }

    @Override
    public boolean standardRemoveAll(Collection<?> collection) {
        // A null collection is rejected before its elements are removed from this set.
        return Sets.removeAll(this, Preconditions6.checkNotNull(collection));
    }

    public boolean standardEquals(@NullableDecl Object object) {
        return Sets.equalsImpl(this, object);
    }

    public int standardHashCode() {
        return Sets.hashCodeImpl(this);
    }
}
