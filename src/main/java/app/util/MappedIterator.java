/*
 * Adapts an iterator of map entries by passing each entry through a ForwardingSortedMap's
 * mapEntry. Removals go to the underlying iterator, and the map is then told to invalidate.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;

public class MappedIterator implements Iterator {
    public final ForwardingSortedMap mapper;
    public final Iterator delegate;

    public MappedIterator(ForwardingSortedMap mapper, Iterator delegate) {
        this.mapper = mapper;
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public Map.Entry next() {
        return this.mapper.mapEntry((Map.Entry)this.delegate.next());
    }

    @Override
    public void remove() {
        // The delegate removes first, and only then does the mapper invalidate, so the mapper sees
        // the state after removal.
        this.delegate.remove();
        this.mapper.invalidate();
    }
}
