package app.util

/** A cancellable background job; its element of a [CoroutineContext]. */
interface ChannelBase : JobElement {
    override val key: ItemSource<*>
        get() = DefaultContextFactory

    /** Cancels the job, with [cause] (or a default one) as the reason. */
    fun cancelJob(cause: java.util.concurrent.CancellationException?)
}
