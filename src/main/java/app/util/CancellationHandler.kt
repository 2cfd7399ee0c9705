/*
 * Adds cancellation checks to a channel: its current state, and whether a throwable counts as
 * cancellation.
 */
package app.util

internal interface CancellationHandler : ChannelBase {
    fun isCancelled(): Boolean

    fun isCancellation(cause: Throwable): Boolean
}
