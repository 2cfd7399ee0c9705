package app.util;

import java.util.Iterator;

/** The values of one key of an immutable multimap, as its entry iterator walks them. */
public interface ImmutableValues<E> {
    Iterator<E> iterator();
}
