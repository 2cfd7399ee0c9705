package app.util

/** An iterator whose next value [computeNext][kotlin.collections.AbstractIterator.computeNext] finds when asked. */
typealias LazyIterator<T> = kotlin.collections.AbstractIterator<T>
