package app.util

import kotlin.ReplaceWith
import java.util.concurrent.CancellationException

@Deprecated(
    level = DeprecationLevel.ERROR,
    message = "Deprecated in the favour of 'trySend' method",
    replaceWith = ReplaceWith("trySend(element).isSuccess")
)
@Suppress("DEPRECATION_ERROR")
fun <E> SendChannel<E>.offer(element: E): Boolean =
    (this as ChannelImpl<E>).offer(element)

/**
 * Cancels this channel with [cause], which defaults to null.
 */
fun SendChannel<*>.cancelDefault(cause: CancellationException? = null) {
    cancel(cause)
}

/**
 * Closes this channel with [cause], which defaults to null.
 */
fun SendChannel<*>.closeDefault(cause: Throwable? = null) = close(cause)
