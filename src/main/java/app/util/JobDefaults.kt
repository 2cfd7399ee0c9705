package app.util

import java.util.concurrent.CancellationException

/** A job, under the name [JobFacade] gives the other side of its `+`. */
typealias JobHandle = ChannelBase

/** What a job does as a context element unless it says otherwise (its interface's default members). */
object JobDefaults {
    /** The job with [context]'s elements added, each replacing the one under its key. */
    @JvmStatic
    fun plus(job: ChannelBase, context: CoroutineContext): CoroutineContext = CombinedContext.combine(job, context)

    @JvmStatic
    fun <E : JobElement> get(job: ChannelBase, key: ItemSource<E>): E? = ElementLookup.findElement(job, key)

    @JvmStatic
    fun <R> fold(job: ChannelBase, initial: R, operation: TwoArgFunction<in R, in JobElement, out R>): R = operation(initial, job)

    @JvmStatic
    fun minusKey(job: ChannelBase, key: ItemSource<*>): CoroutineContext = ElementLookup.resolveElement(job, key)

    /** Cancels the job with no cause. */
    @JvmStatic
    fun cancel(job: ChannelBase) = job.cancelJob(null as CancellationException?)

    /** A job added to another job is just the other one: it replaces the first under the job's key. */
    @JvmStatic
    fun plusJob(job: ChannelBase, other: JobHandle): JobHandle = other
}
