package app.util;

import java.util.Iterator;

public class IteratorAdapter extends IndexedIterator {
    public final IterableArray source;

    public IteratorAdapter(IterableArray iterableArray, int i) {
        super(i);
        this.source = iterableArray;
    }

    @Override
    public Iterator iteratorAt(int i) {
        return this.source.iterables[i].iterator();
    }
}
