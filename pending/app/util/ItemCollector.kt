package app.util

class ItemCollector(
    val collection: MutableCollection<Any>
) : FlowCollector2 {
    override suspend fun accept(item: Any) {
        collection.add(item)
    }
}
