package app.util

/** A collection that no one changes: each change gives a new collection. */
interface ReadOnlyCollection<out E> : Collection<E>
