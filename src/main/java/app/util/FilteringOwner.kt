/*
 * Each call to iterator builds a new FilteringIterator over this owner. The companion's @JvmStatic
 * getters expose the private source, predicate and expected flag as static methods that Java code
 * can call.
 */
package app.util

/** The items of [source] for which [predicate] gives [expected]. */
class FilteringOwner(
    private val source: SimpleIterable<*>,
    private val expected: Boolean,
    private val predicate: (Any?) -> Boolean
) : SimpleIterable<Any?> {
    override fun iterator(): Iterator<Any?> = FilteringIterator(this)

    companion object {
        @JvmStatic
        fun getSource(owner: FilteringOwner): SimpleIterable<*> = owner.source

        @JvmStatic
        fun predicate(owner: FilteringOwner): (Any?) -> Boolean = owner.predicate

        @JvmStatic
        fun expected(owner: FilteringOwner): Boolean = owner.expected
    }
}
