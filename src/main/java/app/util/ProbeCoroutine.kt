package app.util

object ProbeCoroutine {
    /** The completion to run a new coroutine with; no debug probes are installed, so [completion] itself. */
    @JvmStatic
    fun <T> probe(completion: Continuation2<T>): Continuation2<T> = completion
}
