/*
 * Each iterator call takes a new snapshot of the source and iterates it sorted in natural order.
 */
package app.util

class ListBackedIterable<T : Comparable<T>>(@JvmField val source: SimpleIterable<T>) : SimpleIterable<T> {
    override fun iterator(): Iterator<T> {
        val tmp = snapshot(source)
        tmp.sort()
        return tmp.iterator()
    }
}
