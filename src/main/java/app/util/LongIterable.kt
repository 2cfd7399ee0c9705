package app.util

/** An iterable over the values of a primitive array. */
interface LongIterable<out T> : Iterable<T>
