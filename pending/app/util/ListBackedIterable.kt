package app.util

class ListBackedIterable(@JvmField val source: SimpleIterable) : SimpleIterable {
    override fun iterator(): Iterator<*> {
        val tmp = snapshot(source)
        tmp.sort()
        return tmp.iterator()
    }
}
