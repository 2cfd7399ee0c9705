/*
 * Builds a sorted view by wrapping the collection from source with a SortedSetSupplier for the
 * given comparator; source.provide is called again on every build.
 */
package app.util;

import java.util.Comparator;

public class SortedCollectionWrapper extends AbstractSortedView {
    public final TaskProvider source;
    public final Comparator comparator;

    public SortedCollectionWrapper(TaskProvider source, Comparator comparator) {
        this.source = source;
        this.comparator = comparator;
    }

    @Override
    public SortedSetMultimap buildSortedView() {
        return TaskHelper.wrap(source.provide(), new SortedSetSupplier(comparator));
    }
}
