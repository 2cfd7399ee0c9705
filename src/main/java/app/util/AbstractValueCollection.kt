package app.util

/** A read-only collection of values that a view computes from what it stands for. */
abstract class AbstractValueCollection : AbstractCollection<Any?>()
