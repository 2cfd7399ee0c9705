package app.util;

import java.util.Comparator;
import java.util.Iterator;

/** An iterable whose elements come in the order of its comparator. */
public interface SortedIterable<T> extends Iterable<T> {

    Comparator<? super T> comparator();

    @Override
    Iterator<T> iterator();
}
