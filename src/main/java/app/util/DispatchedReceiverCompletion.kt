package app.util

/** Runs [block] on [receiver] with itself as its continuation, then hands its result on to the completion. */
class DispatchedReceiverCompletion<R, T>(
    completion: Continuation2<T>,
    context: kotlin.coroutines.CoroutineContext,
    private val block: Func2<R, Continuation2<T>, Any?>,
    private val receiver: R
) : ContinuationImpl(completion as Continuation<Any?>, context) {
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? = when (label) {
        0 -> {
            label = 1
            throwOnFailure(result)
            @Suppress("UNCHECKED_CAST")
            block(receiver, this as Continuation2<T>)
        }
        1 -> {
            label = 2
            throwOnFailure(result)
            result
        }
        else -> throw IllegalStateException()
    }
}
