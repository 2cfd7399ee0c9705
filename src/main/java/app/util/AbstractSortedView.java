package app.util;

/** Builds sorted-set multimaps over the maps of a {@link TaskProvider}. */
public abstract class AbstractSortedView {

    public abstract SortedSetMultimap buildSortedView();
}
