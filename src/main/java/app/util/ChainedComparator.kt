/*
 * Orders values by a primary comparator and, on a tie, by a key pulled from each value, with the
 * two keys compared in reverse.
 */
package app.util

import java.util.Comparator

class ChainedComparator<T>(val comparator1: Comparator<T>, val comparator2: Comparator<Any?>, val keyExtractor: KeySelector) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        // Unchecked casts: values that are not of type T fail only once comparator1 uses them.
        var cmp = comparator1.compare(a as T, b as T)
        if (cmp == 0) {
            // The arguments are swapped (b before a), so the secondary key sorts descending: if
            // a's key is 1 and b's key is 2, comparator2.compare(2, 1) is positive and a is placed
            // after b.
            cmp = comparator2.compare(keyExtractor.invoke(b), keyExtractor.invoke(a))
        }
        return cmp
    }
}
