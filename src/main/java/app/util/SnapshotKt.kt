@file:JvmName("SnapshotKt")

package app.util

/** The values of [source], in order, in a new list that may be changed. */
fun <T> snapshot(source: SimpleIterable<T>): MutableList<T> {
    val list = ArrayList<T>()
    val iterator = source.iterator()
    while (iterator.hasNext()) list.add(iterator.next())
    return list
}
