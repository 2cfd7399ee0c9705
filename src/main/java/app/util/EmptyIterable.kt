/*
 * Sequence with no elements, whose iterator is NoElementsIterator and whose take and drop return
 * itself.
 */
package app.util

object EmptyIterable : SimpleIterable<Nothing>, LimitableSequence<Nothing> {
    override fun iterator(): Iterator<Nothing> = NoElementsIterator

    override fun take(n: Int): EmptyIterable {
        return EmptyIterable
    }

    override fun drop(n: Int): EmptyIterable {
        return EmptyIterable
    }
}
