/*
 * Iterates over an entry set's backing map and returns each map entry from nextEntry.
 */
package app.util;

import java.util.Map;

public class PairIterator extends LinkedIterator {
    public final EntrySet entrySet;

    public PairIterator(EntrySet entrySet) {
        super(entrySet.map);
        this.entrySet = entrySet;
    }

    @Override
    public Map.Entry next() {
        return nextEntry();
    }
}
