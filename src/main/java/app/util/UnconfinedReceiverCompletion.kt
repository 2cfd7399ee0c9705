package app.util

/** Runs [block] on [receiver] as the coroutine of a completion without a context ([UnconfinedCompletion]). */
fun <R, T> UnconfinedReceiverCompletion(completion: Continuation2<T>, block: Func2<R, Continuation2<T>, Any?>, receiver: R) =
    UnconfinedCompletion(completion) { continuation -> block(receiver, continuation) }
