package app.util

/** Sorts a device list in place by the given comparison. */
object DeviceSorter {
    @JvmStatic
    fun <T> sortWith(list: MutableList<T>, comparison: (T, T) -> Int) = list.sortWith(Comparator(comparison))
}
