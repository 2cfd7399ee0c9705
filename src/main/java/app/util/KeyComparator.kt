/*
 * Compares items by their selector keys using comparator, calling selector once per item per
 * compare.
 */
package app.util

import java.util.Comparator

class KeyComparator<T>(val comparator: Comparator<Any?>, val selector: Lambda1<T, Any?>) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return comparator.compare(selector.invoke(o1), selector.invoke(o2))
    }

}
