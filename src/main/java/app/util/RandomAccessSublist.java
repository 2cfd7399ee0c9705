/*
 * A Partition subtype that only adds the RandomAccess marker and passes the list and minLen
 * straight to Partition.
 */
package app.util;

import java.util.List;
import java.util.RandomAccess;

public class RandomAccessSublist<T> extends Partition<T> implements RandomAccess {
    public RandomAccessSublist(List<T> list, int minLen) {
        super(list, minLen);
    }
}
