/*
 * Exposes the entry set of a ClassKeyedMap's backing map as a collection view. The view fetches
 * the entry set again on each access and wraps its iterator in a CheckedEntryIterator. Array
 * conversion goes through the inherited helpers.
 */
package app.util;

import java.util.Iterator;
import java.util.Set;

public class EntrySetView5 extends AbstractCollectionView {
    public final ClassKeyedMap delegate;

    public EntrySetView5(ClassKeyedMap classKeyedMap) {
        delegate = classKeyedMap;
    }

    @Override
    public Set delegate() {
        // The set is not held in a field, so the view always reflects the map's current contents.
        return delegate.delegateMap().entrySet();
    }

    @Override
    public Iterator iterator() {
        return new CheckedEntryIterator(this, delegate().iterator());
    }

    @Override
    public Object[] toArray() {
        return toObjectArray();
    }

    @Override
    public Object[] toArray(Object[] objArr) {
        return fillArray(objArr);
    }
}
