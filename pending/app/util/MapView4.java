/*
 * Exposes an EntryMap's entries as a set view: asMap hands back that same map, and iteration uses
 * the map's own entry iterator.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;

public class MapView4 extends AbstractEntrySet2 {
    public final EntryMap delegate;

    public MapView4(EntryMap delegate) {
        this.delegate = delegate;
    }

    @Override
    public Map asMap() {
        return this.delegate;
    }

    @Override
    public Iterator iterator() {
        return this.delegate.entryIterator();
    }
}
