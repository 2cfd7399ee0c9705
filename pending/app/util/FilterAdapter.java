/*
 * Adapts a FilteredMultiset's element predicate to test multiset entries by applying that
 * predicate to each entry's element.
 */
package app.util;

public class FilterAdapter<E> implements Matcher3<MultisetEntry<E>> {
    public final FilteredMultiset delegate;

    public FilterAdapter(FilteredMultiset delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean test(MultisetEntry<E> input) {
        return this.delegate.predicate.test(input.getElement());
    }
}
