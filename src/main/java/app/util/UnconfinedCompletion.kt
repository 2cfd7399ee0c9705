@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

/** Runs [block] with itself as its continuation, then hands its result on to the completion, which has no context. */
class UnconfinedCompletion<T>(
    completion: Continuation2<T>,
    private val block: Func1<Continuation2<T>, Any?>
) : CheckedContinuation(completion as Continuation2<Any?>), Continuation2<Any?> {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
            result.getOrThrow<Any?>()
            @Suppress("UNCHECKED_CAST")
            block(this as Continuation2<T>)
        }
        1 -> {
            label = 2
            result.getOrThrow<Any?>()
        }
        else -> throw IllegalStateException()
    }
}
