package app.util

object FlowBuilder {
    /** The values of [iterator] as a sequence. */
    @JvmStatic
    fun <T> of(iterator: Iterator<T>): SimpleIterable<T> = IterableSource(iterator)

    /** The sequence with no values. */
    @JvmStatic
    fun <T> empty(): SimpleIterable<T> = EmptyIterable
}
