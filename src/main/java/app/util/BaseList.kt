package app.util

/** Base of the read-only lists of strings. */
abstract class BaseList : AbstractList<String>()
