/*
 * Presents the entries of a CountedElementSet as a list, fetching each entry by index from the
 * delegate and sizing the view by its distinct elements.
 */
package app.util;

public final class EntryMultisetView extends AbstractListView {
    public static final long VERSION = 0L;
    public final CountedElementSet delegate;

    public EntryMultisetView(CountedElementSet multiset) {
        this.delegate = multiset;
    }
    @Override
    public boolean isPartialView() {
        return delegate.isPartialView();
    }

    @Override
    public boolean contains(Object o) {
        if (o instanceof MultisetEntry) {
            MultisetEntry entry = (MultisetEntry) o;
            // Non-positive counts never match, so an entry belongs only if its count equals the
            // delegate's exactly, e.g. count 2 for an element stored twice.
            if (entry.getCount() <= 0) {
                return false;
            }
            int count = delegate.count(entry.getElement());
            return count == entry.getCount();
        }
        return false;
    }

    @Override
    public MultisetEntry getElement(int index) {
        return delegate.getEntry(index);
    }

    @Override
    public int size() {
        return delegate.elementSet().size();
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public Object serializedForm() {
        return new SerializedEntries<>(delegate);
    }
}
