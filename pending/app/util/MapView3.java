/*
 * A set view over a Mapper2's entries. Iteration walks Mapper2's separate entry collection when
 * there is one, and otherwise the delegate map's entry set; size and membership go through
 * Mapper2's static helpers.
 */
package app.util;

import java.util.AbstractSet;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class MapView3 extends AbstractSet {
    public final Mapper2 backingMap;

    public MapView3(Mapper2 backingMap) { this.backingMap = backingMap; }

    @Override
    public AbstractIterator iterator() {
        // Without a separate entry collection, walk the delegate map's entries.
        if (Mapper2.entries(backingMap) == null) {
            return new MapEntryIterator(this
                , Mapper2.delegateMap(backingMap).entrySet().iterator());
        }

        Iterator itr = Mapper2.entries(backingMap).iterator();
        return new ListEntryIterator(this, itr);
    }

    @Override
    public int size() { return Mapper2.sizeOf(backingMap); }

    @Override
    public boolean contains(@NullableDecl Object o) {
        // Membership looks o up as a key in the delegate map and tests the value with isPresent;
        // it does not compare whole entries.
        return Mapper2.isPresent(Mapper2.delegateMap(backingMap).get(o));
    }
}
