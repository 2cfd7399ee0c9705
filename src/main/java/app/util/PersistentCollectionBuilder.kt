package app.util

/** Changes a copy of a [PersistentCollection] in place; [build] gives the changed collection. */
interface PersistentCollectionBuilder<E> : MutableCollection<E> {
    fun build(): PersistentCollection<E>
}
