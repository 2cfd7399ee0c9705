/*
 * Wraps an iterator so that each raw element becomes a Map.Entry with that element as the key and
 * transformer's result for it as the value. The transformer is called afresh on each transform
 * call, not cached.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;

public class TransformingIterator extends KeyedIterator {

    public final Function5 transformer;

    public TransformingIterator(Iterator it, Function5 valueCreator) {
        super(it);

        this.transformer = valueCreator;
    }

    @Override
    public Map.Entry transform(Object raw) {
        final Object v = this.transformer.apply(raw);
        return EntryIterators.entryOf(raw, v);
    }
}
