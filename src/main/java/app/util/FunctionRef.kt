package app.util

/** The indexed action `IndexedCollector` hands each value with its index. */
typealias FunctionRef = suspend (Int, Any?) -> Unit
