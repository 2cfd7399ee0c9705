/*
 * Presents a held array as a read-only Collection, reading size, membership and iteration directly
 * from it, while toArray copies through ArrayCopies with the varargs flag.
 */
package app.util

/*
 * Wrapper class for holding the underlying array.
 */
internal class ArrayCollection<T>(
    val values: Array<T>,
    val varargs: Boolean
) : Collection<T> {

    override val size: Int get() = values.size

    override fun isEmpty(): Boolean = values.size == 0

    override fun contains(element: T): Boolean = values.contains(element)

    /**
     * Each element is checked with contains, so an empty argument yields true.
     */
    override fun containsAll(elements: Collection<T>): Boolean = elements.all { contains(it)}

    override fun iterator(): Iterator<T> = values.iterator()

    fun toArray(): Array<out Any?> = ArrayCopies.copyToArrayOfAny(values, varargs)
}
