package app.util

public interface PersistentCollection<E> : ReadOnlyMarker, ReadOnlyCollection<E> {
    /**
     * Creates a builder for this collection.
     */
    public fun asBuilder(): PersistentCollectionBuilder<E>
}
