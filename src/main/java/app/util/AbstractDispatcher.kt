package app.util

/** The element of a [CoroutineContext] that runs its blocks on the threads it stands for. */
abstract class AbstractDispatcher : SourceItem {
    override val key: ItemSource<*>
        get() = SourceItemFactory

    override fun plus(context: CoroutineContext): CoroutineContext = CombinedContext.combine(this, context)

    /** Runs [block] of a coroutine with [context] on this dispatcher's threads. */
    abstract fun dispatch(context: CoroutineContext, block: Runnable)
}
