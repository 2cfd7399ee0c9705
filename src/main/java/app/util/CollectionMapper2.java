/*
 * Adapts a two-argument mapping to a collection function by casting the second argument to
 * Collection and passing both to the delegate unchanged.
 */
package app.util;

import java.util.Collection;

public class CollectionMapper2 implements BinaryMapper {
    public final CollectionFunction delegate;

    public CollectionMapper2(CollectionFunction delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object mapPair(Object c, Object value) {
        // The cast throws ClassCastException if value is not a Collection.
        return mapCollection(c, (Collection) value);
    }

    public Collection mapCollection(Object c, Collection collection) {
        return delegate.apply(c, collection);
    }
}
