/*
 * Object constructor whose construct returns a new empty TreeSet with natural ordering on every
 * call; the stored SetSource is not used there.
 */
package app.util;

import java.util.TreeSet;

public class SortedSetFactory implements ObjectConstructor {
    public final SetSource source;

    public SortedSetFactory(SetSource setSource) {
        this.source = setSource;
    }

    @Override
    public Object construct() {
        return new TreeSet<>();
    }
}
