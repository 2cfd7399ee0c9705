/*
 * The one read-only set with no elements; its iterator is NoElementsIterator.
 */
package app.util

import java.io.Serializable

/** The read-only set with no elements; equal to every empty set. */
object EmptySet : Set<Nothing>, Serializable {
    private const val serialVersionUID: Long = 3406603774387020532

    /**
     * Equal to any empty Set, whatever its element type, and hash code 0 is the sum of no element
     * hashes, as Set requires.
     */
    override fun equals(other: Any?): Boolean = other is Set<*> && other.isEmpty()
    override fun hashCode(): Int = 0
    override fun toString(): String = "[]"

    override val size: Int get() = 0
    override fun isEmpty(): Boolean = true
    override fun contains(element: Nothing): Boolean = false
    override fun containsAll(elements: Collection<Nothing>): Boolean = elements.isEmpty()

    override fun iterator(): Iterator<Nothing> = NoElementsIterator

    /**
     * Deserialization yields the shared object, so identity checks still hold.
     */
    private fun readResolve(): Any = EmptySet
}
