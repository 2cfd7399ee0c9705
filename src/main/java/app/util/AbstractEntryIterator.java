package app.util;

/**
 * The computing iterator ({@link AbstractIterator2}) under the name that the multiset and tree iterators extend:
 * each next element comes from {@link #computeNext()}, which calls {@link #endOfData()} at the end.
 */
public abstract class AbstractEntryIterator<T> extends AbstractIterator2<T> {
}
