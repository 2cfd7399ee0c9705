/*
 * Maps any object, cast to a Collection, through TaskHelper.wrapCollection. A non-collection
 * argument fails the cast with a ClassCastException.
 */
package app.util;

import java.util.Collection;

public class CollectionMapper implements Function5 {
    public CollectionMapper(CollectionFactory factory) {
    }

    @Override
    public Object apply(Object o) {
        return apply((Collection) o);
    }

    public Collection apply(Collection collection) {
        return TaskHelper.wrapCollection(collection);
    }
}
