/*
 * Walks every inner map held in the table's backing map and yields each key the first time it
 * appears, skipping keys already seen in an earlier inner map. Seen keys are stored in a map from
 * the table's factory, so memory grows with the number of distinct keys.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;

public class DistinctKeyIterator extends AbstractIterator2 {
    public Iterator currentIterator;
    public final Iterator outerIterator;
    public final Map seen;
    public final AbstractTable3 table;

    /**
     * The marker argument is ignored.
     */
    public DistinctKeyIterator(AbstractTable3 abstractTable3, AccessMarker iteratorMarker) {
        this(abstractTable3);
    }

    public DistinctKeyIterator(AbstractTable3 abstractTable3) {
        this.table = abstractTable3;
        this.seen = (Map) abstractTable3.factory.get();
        this.outerIterator = abstractTable3.backingMap.values().iterator();
        this.currentIterator = IteratorSupport.emptyIterator();
    }

    @Override
    public Object computeNext() {
        // Loops until it finds a new key, and an empty inner map just causes the next one to be
        // fetched. For example, inner maps with keys {a,b} and {b,c} yield a, b and c.
        while (true) {
            if (this.currentIterator.hasNext()) {
                Map.Entry entry2 = (Map.Entry) this.currentIterator.next();
                if (!this.seen.containsKey(entry2.getKey())) {
                    this.seen.put(entry2.getKey(), entry2.getValue());
                    return entry2.getKey();
                }
            } else if (this.outerIterator.hasNext()) {
                this.currentIterator = ((Map) this.outerIterator.next()).entrySet().iterator();
            } else {
                return endOfData();
            }
        }
    }
}
