package app.util

class LongArrayIterable(@JvmField val source: LongArray) : LongIterable<Long> {
    override fun iterator(): Iterator<Long> {
        return ArrayIterators.longIterator(source)
    }

}
