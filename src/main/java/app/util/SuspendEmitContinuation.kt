/*
 * Suspend lambda that hands its argument to flow.collectValue and finishes with Unit once that
 * call completes. invoke makes a fresh instance that holds the argument in value and starts it at
 * label 0. If collectValue suspends, the suspended marker is returned, and the resume enters state
 * 1, which only rethrows a failed result. Any other label throws IllegalStateException.
 */
package app.util

import kotlin.Function2

class SuspendEmitContinuation(
    val flow: ValueCollector,
    continuationKw: Continuation2<*>?
) : SuspendLambdaBase(2, continuationKw), Function2<Any?, Continuation2<Unit>?, Any?> {

    var label = 0
    /**
     * Argument captured by create and read only in state 0.
     */
    var value: Any? = null

    override fun create(
        valueKw: Any?,
        continuationKw: Continuation2<*>?
    ): Continuation2<Unit> = SuspendEmitContinuation(flow, continuationKw).also {
        // Each invocation gets its own instance, so concurrent calls do not share a value.
        it.value = valueKw
    } as Continuation2<Unit>

    override fun invoke(
        valueKw: Any?,
        continuationKw: Continuation2<Unit>?
    ): Any? = (create(valueKw, continuationKw) as SuspendEmitContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(resultKw: Any?): Any? {
        val suspendedKw = CoroutineIntrinsics.getSuspended()

        when (label) {
            0 -> {
                RunCatchingKt.throwOnFailure(resultKw)
                val payloadKw = value
                // The label is set before the call, so resuming never collects the value a second
                // time.
                label = 1
                if (flow.collectValue(payloadKw, this) === suspendedKw) {
                    return suspendedKw
                }
            }
            1 -> {
                RunCatchingKt.throwOnFailure(resultKw)
            }
            else -> {
                // Each message character is decoded by adding (seedKey xor index) to its encoded
                // value.
                val seedKey = (AppSeedSource.seed() xor 0xffffc4fb.toInt()).toShort()

                val decodedChars = IntArray("".length)
                val charCursor = CharCursor("")
                var charIdx = 0

                while (charCursor.hasNext()) {
                    val srcCode = charCursor.nextChar()
                    val dec = CharDecoder.of(srcCode)
                    val encVal = dec.extractEncodedValue(srcCode)
                    val shiftedVal = (seedKey.toInt() xor charIdx) + encVal
                    val decodedVal = dec.decodeValue(shiftedVal)
                    decodedChars[charIdx] = decodedVal
                    charIdx++
                }

                val message = String(decodedChars, 0, charIdx)
                throw IllegalStateException(message)
            }
        }

        return Unit
    }
}
