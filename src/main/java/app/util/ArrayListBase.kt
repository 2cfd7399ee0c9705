package app.util

/** Base of the read-only list views over primitive arrays. */
abstract class ArrayListBase : AbstractList<Any?>()
