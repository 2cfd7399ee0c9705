package app.util

/** A mutable copy of a device list (the kiosk adapter keeps the full list beside the filtered one). */
open class ListUtils {
    companion object {
        @JvmStatic
        fun <T> copyList(list: Collection<T>): MutableList<T> = list.toMutableList()
    }
}
