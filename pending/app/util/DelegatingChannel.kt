/*
 * Wraps a channel implementation as a job: channel operations go straight to delegate through
 * interface delegation, while every cancel overload ends in cancelInternal, which cancels delegate
 * and then closes this job with the same CancellationException.
 */
package app.util

import java.util.concurrent.CancellationException

open class DelegatingChannel<E>(
    parentContext: CoroutineContext,
    // Channel that this job was delegating to
    val delegate: ChannelImpl<E>,
    initParentJob: Boolean,
    active: Boolean
) : ChannelBase<UnitValue>(parentContext, initParentJob, active), ChannelImpl<E> by delegate {
    /**
     * Exposes the wrapper itself under the channel interface, not delegate.
     */
    val channel: ChannelImpl<E> get() = this

    final override fun cancel(cause: CancellationException?) {
        // A repeated cancel returns here, so delegate is not cancelled again through this
        // overload.
        if (isCancelled) return
        // A null cause becomes a default ChannelCancelled that names this job.
        cancelInternal(cause ?: ChannelCancelled(cancellationMessage(), null, this))
    }

    @Suppress("DEPRECATION")
    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Since 1.2.0, binary compatibility with versions <= 1.1.x"
    ) // for binary compatibility
    /**
     * Ignores e and returns true after cancelling.
     */
    final override fun cancel(e: Throwable): Boolean {
        cancelInternal(ChannelCancelled(cancellationMessage(), null, this))
        return true
    }

    override fun cancel() { // Open cancel
        cancelInternal(ChannelCancelled(cancellationMessage(), null, this))
    }

    override fun cancelInternal(cause: Throwable) {
        val cause = cause.toCancellationException()
        // The delegate is cancelled before this job is closed, so both end with one cause.
        delegate.cancel(cause)
        closeInternal(cause)
    }
}
