package app.util

/** Base of the read-only value views of the in-tree maps. */
abstract class AbstractValueCollection : AbstractCollection<Any?>()
