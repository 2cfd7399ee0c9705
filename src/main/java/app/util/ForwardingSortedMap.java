package app.util;

import java.util.Map;

/** A table row as {@link MappedIterator} reads it: the row's map ({@link stU}) wraps each cell and drops itself once emptied. */
public interface ForwardingSortedMap<C, V> {

    Map.Entry<C, V> mapEntry(Map.Entry<C, V> entry);

    void invalidate();
}
