/*
 * Expresses a non-null check as a two-argument suspend lambda: invoke uses create to build a new
 * instance that holds the value, then runs invokeSuspend, which returns true only when that stored
 * element is non-null.
 */
package app.util

/**
 * Suspend lambda that reports whether its argument is non-null.
 */
@Suppress("UNCHECKED_CAST")
class PresenceCheckLambda(
    completion: Continuation<in PresenceCheckLambda>?
) : SuspendLambda(2, completion as Continuation<Any?>?), TwoArgFunction<Any?, Any?, Any?> {
    var label: Int = 0
    var element: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        SuspendMarkers.suspended()
        // Nothing here changes label from 0, so any other value throws.
        if (label != 0) {
            throw IllegalStateException(
                ApkPathResolver.decodeMasked("", (MaskBits.getSeed() xor 0xffff9b09.toInt()).toShort())
            )
        }
        ResultKt.throwOnFailure(result)
        return element != null
    }

    fun invoke(value: Any?, completion: Continuation<*>): Any? {
        // invokeSuspend is called directly with UnitValue as its result, so the check never
        // suspends.
        return (create(value, completion) as PresenceCheckLambda).invokeSuspend(UnitValue)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<UnitValue> {
        val lambda = PresenceCheckLambda(completion as Continuation<in PresenceCheckLambda>)
        lambda.element = value
        return lambda as Continuation<UnitValue>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 must be a Continuation or the cast throws ClassCastException.
        return invoke(p1, p2 as Continuation<*>)
    }
}
