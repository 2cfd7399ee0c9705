/*
 * Wraps a collection as a one-argument function that answers whether the collection contains the
 * argument.
 */
package app.util

class ContainsPredicate(
    val collection: Collection<Any?>
) : ActivityBase<Boolean>(1),
    Function1<Any?, Boolean> {

    override fun invoke(
        p1: Any?
    ): Boolean = collection.contains(p1)
}
