package app.util

/** A sequence that can give a shorter sequence of its first or remaining items. */
interface LimitableSequence<T> : SimpleIterable<T> {
    fun take(n: Int): SimpleIterable<T>

    fun drop(n: Int): SimpleIterable<T>
}
