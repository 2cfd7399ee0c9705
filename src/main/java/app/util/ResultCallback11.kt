/*
 * Hands the outcome of a Callback4 request to a cancellable coroutine waiting on a String. Success
 * resumes it with the result, and failure resumes it with an Exception carrying the message. Both
 * outcomes are logged under owner.tag.
 */
package app.util

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * 响应回调实现类
 */
class ResultCallback11(
    private val owner: DeviceSync,
    private val continuation: CancellableContinuation<String>
) : Callback4<String> {

    override fun onSuccess(result: String) {
        Logger3.info(owner.tag, run {
            val key = (AlphaSeed.value() xor 0xfffff34a.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                codes[i] = codec.encode(key + key + key + i + codec.decode(codePoint))
                i++
            }
            String(codes, 0, i)
        } + result)

        // A continuation that is no longer active, because it was cancelled or already resumed, is
        // left untouched.
        if (continuation.isActive) {
            continuation.resume(result, null)
        }
    }

    override fun onFailure(code: Int, message: String) {
        // Only the message is logged and wrapped in the Exception; code is not used.
        Logger3.info(owner.tag, SingleKeyCipher.decode("", (ZetaSeed.value() xor 0x65e7).toShort()) + message)

        if (continuation.isActive) {
            continuation.resumeWithException(Exception(message))
        }
    }
}
