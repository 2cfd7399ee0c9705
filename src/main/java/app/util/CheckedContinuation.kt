/*
 * Base continuation that accepts a parent only if the parent's coroutine context is the empty one,
 * and it reports the empty context for itself. The check runs in the constructor. A subclass
 * instance whose parent has any other context is never created, because construction fails with
 * IllegalArgumentException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext as EmptyContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

@Suppress("EXPOSED_SUPER_CLASS")
abstract class CheckedContinuation(
    completion: Continuation2<Any?>?
) : BaseContinuationImpl(completion) {

    /**
     * A null completion passes; only a non-null parent whose context is not the same object as the
     * empty context is rejected.
     */
    init {
        if (completion != null) {
            if (completion.context !== EmptyContext) {
                // Each message character is decoded from the encoded value minus (seedKey + index
                // * stepKey) xor a ShortTable entry chosen cyclically by index.
                val seedKey: Short = (RandomBits.seed() xor 0xfb8).toShort()
                val stepKey: Short = (RandomBits.seed() xor 0x5665).toShort()

                val decodedChars = IntArray("".length)
                var ptr = CharCursor("")
                var decodedPtr = 0

                while (ptr.hasNext()) {
                    val encVal = ptr.nextChar()
                    val reader = CharDecoder.of(encVal)
                    val encodedVal = reader.extractEncodedValue(encVal)
                    val tablePtr = ShortTable.table
                    val keyVal = tablePtr[decodedPtr % tablePtr.size]
                    val xorVal = seedKey + decodedPtr * stepKey xor keyVal.toInt()
                    val decodedVal = reader.decodeValue(encodedVal - xorVal)
                    decodedChars[decodedPtr++] = decodedVal
                }

                val message = String(decodedChars, 0, decodedPtr).toString()
                throw IllegalArgumentException(message)
            }
        }
    }

    /**
     * Always the empty context, which is what the init check also requires of the parent.
     */
    override val context: CoroutineContext
        get() = EmptyContext
}
