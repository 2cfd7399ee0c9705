/*
 * Drains an iterator into a new, modifiable ArrayList through IteratorSupport.addAll; an empty
 * iterator gives an empty list.
 */
package app.util;

import java.util.ArrayList;
import java.util.Iterator;

/** Lists filled from iterators. */
public final class ListSupport {

    private ListSupport() {
    }

    public static <E> ArrayList<E> fromIterator(Iterator<? extends E> elements) {
        ArrayList<E> list = new ArrayList<E>();
        IteratorSupport.addAll(list, elements);
        return list;
    }
}
