/*
 * Iterates the values of the map behind a ValueView by walking that map's entry set and returning
 * each entry's value.
 */
package app.util;

import java.util.Map;

public class ValueIterator2 extends AbstractIterator {
    public final ValueView map;
    public final AbstractIterator entryIterator;

    public ValueIterator2(ValueView store) {
        this.map = store;
        // The entry iterator is created once here, so iteration reflects the map as that iterator
        // sees it.
        this.entryIterator = ValueView.mapOf(store).entrySet().iterator();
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
