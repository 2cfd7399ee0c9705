package app.util

import kotlin.Function2

object SequenceIterators {
    /** Iterator over the values that the suspending [block] yields. */
    @JvmStatic
    fun <T> iteratorOf(block: Function2<*, *, *>): Iterator<T> {
        @Suppress("UNCHECKED_CAST")
        return iterator(block as suspend SequenceScope<T>.() -> Unit)
    }
}
