/*
 * Key-set view whose removals write through to a BackingMap: a single remove delegates to the
 * map's remove, while removeAll and retainAll filter the map's entries list with a predicate built
 * from the given collection.
 */
package app.util;

import java.util.Collection;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class DelegatingKeySet extends MapKeySet {

    public final BackingMap delegate;

    public DelegatingKeySet(BackingMap map) {
        super(map);
        delegate = map;
    }

    @Override
    public boolean remove(@NullableDecl Object o) {
        return delegate.remove(o) != null;
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        return delegate.entries.removeIf(MapUtil.asPredicate(Conditions.collectionOf(c)));
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        // Negating the membership predicate makes removeIf drop the entries outside c, which keeps
        // only those in c.
        return delegate.entries.removeIf(MapUtil.asPredicate(Conditions.negate(Conditions.collectionOf(c))));
    }
}
