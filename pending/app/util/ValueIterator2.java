package app.util;

import java.util.Map;

public class ValueIterator2 extends AbstractIterator {
    public final ValueStore map;
    public final AbstractIterator entryIterator;

    public ValueIterator2(ValueStore store) {
        this.map = store;
        this.entryIterator = ValueStore.mapOf(store).entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return this.entryIterator.hasNext();
    }

    @Override
    public Object next() {
        return ((Map.Entry) this.entryIterator.next()).getValue();
    }
}
