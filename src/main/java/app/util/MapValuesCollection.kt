package app.util

/**
 * Represents the `Values` view of a Map, which is a Collection.
 *
 * @constructor Creates a new instance of the Values view
 * @param map The map which this Values view is for
 */
class MapValuesCollection(@JvmField val map: AbstractFrozenMap<*, *>) : AbstractValueCollection() {

    override val size: Int
        get() = map.size

    override fun contains(element: Any?): Boolean = (map as Map<*, Any?>).containsValue(element)

    override fun iterator(): Iterator<Any?> {
        val entryIterator = map.entries.iterator()
        return MapValueIterator(entryIterator as Iterator<Map.Entry<Any, Any>>)
    }
}
