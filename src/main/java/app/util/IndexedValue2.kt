package app.util

/** A value with its index. */
data class IndexedValue2<out T>(val index: Int, val value: T)
