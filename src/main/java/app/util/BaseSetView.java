package app.util;

import java.util.Collection;
import java.util.Set;

/** A set that forwards to the set {@link #createKeySet()} gives, with removals made through this set. */
public abstract class BaseSetView<E> extends AbstractCollectionView<E> {

    public abstract Set<E> createKeySet();

    @Override
    public Set<E> delegate() {
        return createKeySet();
    }

    /** Removes each element of the collection through {@link #remove}. */
    public boolean removeAllElements(Collection<?> collection) {
        return standardRemoveAll(collection);
    }

    /** Removes, through this set's iterator, every element the collection doesn't hold. */
    public boolean retainAllElements(Collection<?> collection) {
        return iteratorRetainAll(Preconditions6.checkNotNull(collection));
    }
}
