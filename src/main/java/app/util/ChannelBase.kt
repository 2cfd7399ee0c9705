package app.util

/** A cancellable background job; its element of a [CoroutineContext]. */
interface ChannelBase : JobElement {
    override val key: ItemSource<*>
        get() = DefaultContextFactory
}
