/*
 * A WrappedList for a MapBackedMultimap entry that also carries the RandomAccess marker, passing
 * its arguments unchanged to WrappedList.
 */
package app.util;

import java.util.List;
import java.util.RandomAccess;

public class RandomAccessWrapper2 extends WrappedList implements RandomAccess {

    public RandomAccessWrapper2(
            MapBackedMultimap owner, Object key, List delegate, WrappedCollection parent) {
        super(owner, key, delegate, parent);
    }
}
