package app.util;

/**
 * A forwarding multiset under the names the descending views call: {@link #asMultiset()} is the multiset
 * forwarded to (this class's {@link #delegate()}), {@code toArrayDefault} the arrays built through the iterator.
 */
public abstract class AbstractMultiset<E> extends DelegatingMultiset<E> {
    public Multiset<E> asMultiset() {
        return delegate();
    }

    public Object[] toArrayDefault() {
        return standardToArray();
    }

    public <T> T[] toArrayDefault(T[] array) {
        return standardToArrayTyped(array);
    }
}
