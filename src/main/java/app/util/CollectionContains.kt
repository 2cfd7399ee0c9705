/*
 * Predicate over a collection that returns true when the collection contains the argument.
 */
package app.util

class CollectionContains(
    @JvmField val collection: Collection<Any?>
) : Function1<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean {
        return collection.contains(p1)
    }
}
