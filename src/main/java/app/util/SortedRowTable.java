package app.util;

import java.util.Map;
import java.util.SortedMap;
import java.util.SortedSet;

/** A table whose row keys are kept in order: its row key set and row map are sorted. */
public interface SortedRowTable<R, C, V> extends Table<R, C, V> {
    @Override
    SortedSet<R> rowKeySet();

    @Override
    SortedMap<R, Map<C, V>> rowMap();
}
