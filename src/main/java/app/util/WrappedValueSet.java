package app.util;

import java.util.Collection;
import java.util.Set;

/** The live set of values of one key of a set multimap; changes go through to the multimap. */
public class WrappedValueSet extends WrappedCollection implements Set {

    public WrappedValueSet(MultiMapOwner owner, Object key, Set delegate, WrappedCollection ancestor) {
        super(owner, key, delegate, ancestor);
    }

    @Override
    public boolean removeAll(Collection c) {
        if (c.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean changed = Sets.removeAll((Set<?>) delegate, c);
        if (changed) {
            MultiMapOwner.adjustSize(map, delegate.size() - oldSize);
            removeIfEmpty();
        }
        return changed;
    }
}
