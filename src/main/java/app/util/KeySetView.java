/*
 * Provides a key set view over a FilteredMap whose removals act on the unfiltered backing map,
 * while the FilteredMap's predicate keeps keys that fail the filter out of reach.
 */
package app.util;

import java.util.Collection;

public class KeySetView extends MapKeyView
{
    public final FilteredMap filtered;
    
    public KeySetView(final FilteredMap filteredMap) {
        super(filteredMap);
        this.filtered = filteredMap;
    }
    
    @Override
    public boolean remove(final Object o) {
        // Checking the filtered map first means a key that is in the backing map but rejected by
        // the predicate is left in place and false is returned.
        if (this.filtered.containsKey(o)) {
            this.filtered.unfiltered.remove(o);
            return true;
        }
        return false;
    }
    
    @Override
    public boolean removeAll(final Collection collection) {
        return FilteredMap.removeMatchingKeys(this.filtered.unfiltered, this.filtered.predicate, collection);
    }
    
    @Override
    public boolean retainAll(final Collection collection) {
        return FilteredMap.retainMatchingKeys(this.filtered.unfiltered, this.filtered.predicate, collection);
    }
    
    @Override
    public Object[] toArray() {
        return ListSupport.fromIterator(this.iterator()).toArray();
    }
    
    @Override
    public Object[] toArray(final Object[] array) {
        return ListSupport.fromIterator(this.iterator()).toArray(array);
    }
}
