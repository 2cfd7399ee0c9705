/*
 * Set factories and helpers: read-only builders return the shared empty set when nothing is given,
 * mutable ones presize linked or hash sets via mapCapacity.
 */
package app.util

public fun <T> emptySet(): Set<T> = EmptySet

public fun <T> setOf(vararg elements: T): Set<T> {
    return if (elements.isNotEmpty()) elements.toSet() else emptySet()
}

public fun <T> emptyReadOnlySet(): Set<T> {
    return emptySet()
}

/**
 * Returns a new LinkedHashSet each call, exposed only as a read-only Set.
 */
public fun <T> emptyMutableSet(): Set<T> {
    return LinkedHashSet()
}

public fun <T> mutableSetOf(vararg elements: T): MutableSet<T> = elements.toCollection(LinkedHashSet(mapCapacity(elements.size)))

public fun <T> emptyHashSet(): HashSet<T> = HashSet()
public fun <T> hashSetOf(vararg elements: T): HashSet<T> = elements.toCollection(HashSet(mapCapacity(elements.size)))

public fun <T> emptyLinkedSet(): LinkedHashSet<T> = LinkedHashSet()

public fun <T> linkedSetOf(vararg elements: T): LinkedHashSet<T> = elements.toCollection(LinkedHashSet(mapCapacity(elements.size)))

public fun <T : Any> setOfNotNull(element: T?): Set<T> = if (element != null) setOf(element) else emptySet()
/**
 * Skips nulls while keeping input order; an all-null or empty input yields a new empty
 * LinkedHashSet, not the shared empty set.
 */
public fun <T : Any> setOfNotNull(vararg elements: T?): Set<T> = elements.filterNotNullTo(LinkedHashSet())

public fun <E> buildSet(builderAction: MutableSet<E>.() -> Unit): Set<E> {
    val set = createSetBuilder<E>()
    set.builderAction()
    return build(set)
}

public fun <E> buildSet(capacity: Int, builderAction: MutableSet<E>.() -> Unit): Set<E> {
    val set = createSetBuilder<E>(capacity)
    set.builderAction()
    return build(set)
}

/**
 * Null receiver yields the shared empty set.
 */
public fun <T> Set<T>?.orEmpty(): Set<T> = this ?: emptySet()

/** Replaces empty and single-element sets with the shared empty set or a singleton set. */
public fun <T> Set<T>.optimizeReadOnlySet(): Set<T> = when (size) {
    0 -> emptySet()
    // A one-element set is rebuilt through setOf from its only element.
    1 -> setOf(iterator().next())
    else -> this
}
