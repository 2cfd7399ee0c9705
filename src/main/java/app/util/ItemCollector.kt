/*
 * Collects emitted items by appending each one to the supplied mutable collection.
 */
package app.util

class ItemCollector(
    val collection: MutableCollection<Any>
) : FlowCollector2<Any> {
    override suspend fun emit(item: Any) {
        collection.add(item)
    }
}
