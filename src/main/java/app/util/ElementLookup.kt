package app.util

/**
 * Element lookup and removal by key for context elements.
 */
object ElementLookup {

    /**
     * Find element in context by key
     * @param key - JobElement key to lookup
     * @return Element or null if not found
     */
    fun <E : JobElement> findElement(element: JobElement, key: ItemSource<E>): E? {
        if (key is MappedSource<*, *>) {
            @Suppress("UNCHECKED_CAST")
            val mapped = key as MappedSource<E, E>
            return if (mapped.isSameSource(element.key))
                mapped.apply(element) as? E
            else
                null
        }
        @Suppress("UNCHECKED_CAST")
        return if (element.key === key) element as? E else null
    }

    /**
     * Remove element from context by key
     * @param key - JobElement key to remove
     * @return This instance if element not found, [EmptyContext] otherwise
     */
    fun resolveElement(element: JobElement, key: ItemSource<*>): CoroutineContext {
        if (key is MappedSource<*, *>) {
            @Suppress("UNCHECKED_CAST")
            val mapped = key as MappedSource<JobElement, JobElement>
            val stripped = mapped.isSameSource(element.key) && mapped.apply(element) != null
            return if (stripped) EmptyContext else element
        }
        return if (element.key === key) EmptyContext else element
    }
}
