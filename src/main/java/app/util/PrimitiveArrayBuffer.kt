package app.util

/** Builds the array of a primitive vararg call from the values written so far. */
abstract class PrimitiveArrayBuffer<T : Any>(private val capacity: Int) {
    private var position = 0

    abstract fun sizeOf(ds: T): Int

    fun readPosition(): Int = position

    fun writePosition(index: Int) {
        position = index
    }

    fun totalSize(): Int = capacity

    /** Copies the [capacity] values of [values] into [result]. */
    fun fill(values: T, result: T): T {
        System.arraycopy(values, 0, result, 0, capacity)
        return result
    }
}
