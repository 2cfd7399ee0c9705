package app.util

/**
 * Job operations facade
 */
object JobFacade {
    /** Combines a job with a context. */
    fun combineContext(job: ChannelElement, context: CoroutineContext): CoroutineContext {
        return JobDefaults.plus(job, context)
    }

    /** Gets a job element by key. */
    fun <E : JobElement> getJobElement(job: ChannelElement, key: ItemSource<E>): E? {
        return JobDefaults.get(job, key)
    }

    /** Folds elements over a job. */
    fun <R> foldJob(
        job: ChannelElement,
        initial: R,
        operation: TwoArgFunction<in R, in JobElement, out R>
    ): R {
        return JobDefaults.fold(job, initial, operation)
    }

    /** Removes the element with the given key from a job's context. */
    fun removeKey(job: ChannelElement, key: ItemSource<*>): CoroutineContext {
        return JobDefaults.minusKey(job, key)
    }

    /** Cancels a job. */
    @Deprecated(
        message = "Since 1.2.0, binary compatibility with versions <= 1.1.x", // for binary compatibility
        level = DeprecationLevel.HIDDEN
    )
    fun cancelJob(job: ChannelElement) {
        JobDefaults.cancel(job)
    }

    /** Combines two jobs (deprecated). */
    @Deprecated(
        message = "Operator '+' on two Job objects is meaningless. " +
                "Job is a coroutine context element and `+` is a set-sum operator for coroutine contexts. " +
                "The job to the right of `+` just replaces the job the left of `+`.",
        level = DeprecationLevel.ERROR
    )
    fun joinJob(job: ChannelElement, other: JobHandle): JobHandle {
        return JobDefaults.plusJob(job, other)
    }
}
