/*
 * Suspend lambda that waits delayMillis and then finishes with Unit, ignoring its argument. invoke
 * creates a fresh instance for each call and starts it at label 0. State 0 calls the delay. If the
 * delay suspends, the suspended marker is returned, and the later resume enters state 1, which
 * only rethrows a failed result.
 */
package app.util

import kotlin.Function2

class DelayContinuation(
    val delayMillis: Long,
    continuationKw: Continuation2<*>?
) : SuspendLambdaBase(2, continuationKw), Function2<Any?, Continuation2<Unit>?, Any?> {

    var label = 0

    override fun create(
        valueKw: Any?,
        continuationKw: Continuation2<*>?
    ): Continuation2<Unit> {
        // The argument is not stored; only delayMillis carries over to the new instance.
        return DelayContinuation(delayMillis, continuationKw) as Continuation2<Unit>
    }

    override fun invoke(
        valueKw: Any?,
        continuationKw: Continuation2<Unit>?
    ): Any? = (create(valueKw, continuationKw) as DelayContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(resultKw: Any?): Any? {
        val suspendedKw = CoroutineIntrinsics.getSuspended()

        when (label) {
            0 -> {
                RunCatchingKt.throwOnFailure(resultKw)
                val duration = delayMillis
                // The label is set before the call, so a resume after suspension reaches state 1
                // instead of delaying again.
                label = 1
                if (DelayKt.delay(duration, this) === suspendedKw) {
                    return suspendedKw
                }
            }
            1 -> {
                RunCatchingKt.throwOnFailure(resultKw)
            }
            else -> {
                // Any other label throws IllegalStateException with a message decoded from two
                // seed-derived keys.
                val firstKey = (MaskSeedSource.seed() xor 0xfffff8d4.toInt()).toShort()
                val secondKey = (MaskSeedSource.seed() xor 0xffffc6af.toInt()).toShort()

                throw IllegalStateException(KeyedCodec.decode("", firstKey, secondKey))
            }
        }

        return Unit
    }
}
