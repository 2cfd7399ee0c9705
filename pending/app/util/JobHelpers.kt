/*
 * Extension functions on ChannelBase that treat it as a job and a coroutine-context element. Each
 * one forwards to the matching JobUtilsKt helper, passing the receiver first and returning that
 * helper's result unchanged.
 */
package app.util

fun ChannelBase.plusCoroutine(context: CoroutineContext): CoroutineContext {
    return JobUtilsKt.detachChild(this, context)
}

fun ChannelBase.attachTo(key: ItemSource<*>): CoroutineContext {
    return JobUtilsKt.attachChild(this, key)
}

/**
 * The HIDDEN level keeps this out of source resolution while still emitting it into bytecode, so
 * callers compiled earlier keep linking.
 */
@Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
fun ChannelBase.cancelJob() {
    JobUtilsKt.cancel(this)
}

fun <R> ChannelBase.foldJob(initial: R, operation: Combiner<in R, in ContextElement, out R>): R {
    return JobUtilsKt.fold(this, initial, operation)
}

fun <E : ContextElement> ChannelBase.getJobElement(key: ItemSource<E>): E? {
    return JobUtilsKt.getElement(this, key)
}

/**
 * The ERROR level makes any source call fail to compile, so the forwarding body serves only
 * existing binaries.
 */
@Deprecated(
    level = DeprecationLevel.ERROR,
    message = "Operator '+' on two Job objects is meaningless. Job is a coroutine context element and `+` is a set-sum operator for coroutine contexts. The job to the right of `+` just replaces the job the left of `+`."
)
fun ChannelBase.plusJob(other: JobBase): JobBase {
    return JobUtilsKt.plus(this, other)
}
