package app.util

/** Builds the array of a primitive vararg call from the values added so far. */
abstract class ArrayBuilderBase<T : Any>(private val capacity: Int) {
    var position = 0

    abstract fun copyInto(dest: T): Int

    fun size(): Int = capacity

    /** Copies the [capacity] values of [values] into [result]. */
    fun collectInto(values: T, result: T): T {
        System.arraycopy(values, 0, result, 0, capacity)
        return result
    }
}
