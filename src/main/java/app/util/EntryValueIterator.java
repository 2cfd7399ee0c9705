package app.util;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterator that yields the values of the underlying map entries.
 */
public class EntryValueIterator extends KeyedIterator {
    public EntryValueIterator(Iterator candidates) {
        super(candidates);
    }

    @Override
    public Object transform(Object candidate) {
        return extractValue((Map.Entry) candidate);
    }

    public Object extractValue(Map.Entry candidate) {
        return candidate.getValue();
    }
}
