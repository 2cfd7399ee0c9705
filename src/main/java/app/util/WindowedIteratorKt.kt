@file:JvmName("WindowedIteratorKt")

package app.util

/**
 * The windows of [size] values of [iterator], each [step] values after the one before; with [partialWindows]
 * the shorter windows at the end too. Each window is a list of its own ([reuseBuffer] asks for no shared list).
 */
internal fun <T> windowedIterator(
    iterator: Iterator<T>, size: Int, step: Int, partialWindows: Boolean, reuseBuffer: Boolean
): Iterator<List<T>> {
    require(size > 0) { size }
    require(step > 0) { step }
    val buffer = kotlin.collections.ArrayDeque<T>()
    var skip = 0
    return object : kotlin.collections.AbstractIterator<List<T>>() {
        private fun window(): List<T> {
            val window = ArrayList(buffer)
            if (step >= buffer.size) {
                skip = step - buffer.size
                buffer.clear()
            } else {
                repeat(step) { buffer.removeFirst() }
            }
            return window
        }

        override fun computeNext() {
            while (iterator.hasNext()) {
                val value = iterator.next()
                if (skip > 0) {
                    skip--
                    continue
                }
                buffer.addLast(value)
                if (buffer.size == size) {
                    setNext(window())
                    return
                }
            }
            if (partialWindows && buffer.isNotEmpty()) setNext(window()) else done()
        }
    }
}
