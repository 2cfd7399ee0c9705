/*
 * Exception helpers: one builds a CancellationException and sets its cause afterwards; the other
 * delegates suppression to ThrowableUtil.
 */
package app.util

import java.util.concurrent.CancellationException

/**
 * initCause can be used here because the message-only constructor leaves the cause unset.
 */
fun newCancellationException(message: String?, cause: Throwable?): CancellationException = CancellationException(message).also { result ->
        result.initCause(cause)
    }

fun addSuppressedException(receiver: Throwable, other: Throwable) {
    ThrowableUtil.addSuppressed(receiver, other)
}
