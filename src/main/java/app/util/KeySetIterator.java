package app.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the one value (or none) of a key of a {@link KeyedStore}; removing it removes the key from the map. */
public class KeySetIterator implements Iterator {
    public final KeySetView2 view;
    public int index;

    public KeySetIterator(KeySetView2 view) {
        this.view = view;
    }

    @Override
    public boolean hasNext() {
        return index == 0 && view.map.entries.containsKey(view.key);
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        index++;
        return view.map.entries.get(view.key);
    }

    @Override
    public void remove() {
        Preconditions6.checkState(index == 1);
        index = -1;
        view.map.entries.remove(view.key);
    }
}
