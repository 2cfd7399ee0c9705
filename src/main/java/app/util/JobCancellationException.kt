/*
 * A cancellation exception carrying an optional ChannelBase; createCopy builds a new instance with
 * the same message and job, and sets the original as its cause.
 */
package app.util

import java.util.concurrent.CancellationException

class JobCancellationException(
    message: String,
    @JvmField val job: ChannelBase?
) : CancellationException(message), CopyableError<JobCancellationException> {

    constructor(message: String) : this(message, null)

    override fun createCopy(): JobCancellationException {
        val next = JobCancellationException(message ?: "", job)
        next.initCause(this)
        return next
    }
}
