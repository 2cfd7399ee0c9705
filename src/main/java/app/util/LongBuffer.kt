/*
 * Appends longs into a fixed LongArray, then copies them through the base collector into a new
 * array sized by size().
 */
package app.util

class LongBuffer(size: Int) : ArrayBuilderBase<LongArray>(size) {

    val data = LongArray(size)

    override fun copyInto(dest: LongArray): Int = dest.size

    fun add(v: Long) {
        val index = position
        position = index + 1
        data[index] = v
    }

    fun toArray(): LongArray = collectInto(data, LongArray(size()))
}
