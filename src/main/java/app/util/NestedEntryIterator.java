/*
 * Walks a map whose values are ImmutableValues collections and yields one entry for each key and
 * value pair. Each inner value is paired with the key it sits under. The inner iterator is
 * refilled from the next outer entry whenever it runs out.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;

public class NestedEntryIterator extends AbstractIterator {
    public final ImmutableMapBase owner;
    public final Iterator outerItr;
    public Object currentKey;
    public Iterator innerItr;

    public NestedEntryIterator(ImmutableMapBase imm) {
        this.owner = imm;
        this.outerItr = imm.entries.entrySet().iterator();
        this.currentKey = null;
        // Starting with an empty inner iterator makes the first next() pull the first outer entry.
        this.innerItr = IteratorSupport.emptyIterator();
    }

    @Override
    public boolean hasNext() {
        return this.innerItr.hasNext() || this.outerItr.hasNext();
    }

    @Override
    public Map.Entry next() {
        if (!this.innerItr.hasNext()) {
            Map.Entry entry = (Map.Entry) this.outerItr.next();
            this.currentKey = entry.getKey();
            this.innerItr = ((ImmutableValues) entry.getValue()).iterator();
        }
        return EntryIterators.entryOf(this.currentKey, this.innerItr.next());
    }
}
