package app.util;

import java.util.Collection;

/** Turns a key and its collection of values into another collection. */
public interface CollectionFunction {

    Collection apply(Object key, Collection values);
}
