/*
 * Handles the response to a recommission request and retries failed ones. A successful response is
 * logged and its value is passed to callback.onSuccess. An unsuccessful one uses up one unit of
 * the shared retries counter and, while the counter stays non-negative, sends the request again
 * through requestSession with the same callback and config. Once the retries run out, or when the
 * call fails with no response, callback.onFailure receives an error code and a message.
 */
package app.util

class RetryingCallback(
    val callback: Callback4<RecommissionResponse>,
    val retries: Counter2,
    val requestSession: DeviceClient,
    val config: RecommissionRequest
) : ResultCallback15<RecommissionResponse> {

    override fun onSuccess(callRef: CallHandle<RecommissionResponse>, result: ApiResult<RecommissionResponse>) {
        val successful = result.isSuccessful()
        val tag = KeyedStringDecoder.decodeStringKeyed(
            "",
            (FlipBits.getSeed() xor 0xfffffe26.toInt()).toShort(),
            (FlipBits.getSeed() xor 0xffff8567.toInt()).toShort()
        )
        if (successful) {
            // Decodes the success log message
            val first = (FlipBits.getSeed() xor 0xffffafbc.toInt()).toShort()
            val second = (FlipBits.getSeed() xor 0xffff9dee.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val mapper = CharCodec.of(codePoint)
                // Each code point is offset by the two seed-derived keys and by its position
                // before it becomes a character again.
                codes[i] = mapper.fromValue(first + i + mapper.toValue(codePoint) - second)
                i++
            }
            Logger3.log(tag, String(codes, 0, i), 0)
            callback.onSuccess(result.getValue())
        } else {
            // Decodes the failure log message
            val first = (FlipBits.getSeed() xor 0xffffc47e.toInt()).toShort()
            val second = (FlipBits.getSeed() xor 0xffffb062.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val mapper = CharCodec.of(codePoint)
                codes[i] = mapper.fromValue(mapper.toValue(codePoint) - (first + i) - second)
                i++
            }
            Logger3.log(tag, String(codes, 0, i), 0)
            // The decrement comes before the check, so a count of 2 allows two retries: 2 becomes
            // 1 and retries, 1 becomes 0 and retries, 0 becomes -1 and fails.
            retries.count--
            if (retries.count >= 0) {
                // On a 401, forceRefresh is set on the session's service before the retry; other
                // failures wait instead.
                if (result.getStatusCode() == 401) {
                    requestSession.service.forceRefresh = true
                    Logger3.log(
                        tag,
                        LegacyUtils.decodeStringKeyed(
                            "",
                            (RandomBits.getSeed() xor 0x670a).toShort(),
                            (RandomBits.getSeed() xor 0xc58).toShort()
                        ),
                        1
                    )
                } else {
                    // Blocks the calling thread for one second before the retry.
                    Thread.sleep(1000)
                }
                // Decodes the retry log message
                val key = (FlipBits.getSeed() xor 0xffffcf15.toInt()).toShort()
                val retryCodes = IntArray("".length)
                val retryCursor = CodePointCursor("")
                var j = 0
                while (retryCursor.hasNext()) {
                    val codePoint = retryCursor.next()
                    val mapper = CharCodec.of(codePoint)
                    retryCodes[j] = mapper.fromValue(mapper.toValue(codePoint) - (key.toInt() xor j))
                    j++
                }
                Logger3.log(tag, String(retryCodes, 0, j), 1)
                // The decremented count goes into the next request, so retries do not start over.
                requestSession.reCommissionOrDecommissionDevice2(callback, config, retries.count)
            } else {
                Logger3.log(
                    tag,
                    CryptoUtils.decodeWithOffset(
                        "",
                        (SaltBits.getSeed() xor 0xffffcd41.toInt()).toShort(),
                        (SaltBits.getSeed() xor 0xffffa201.toInt()).toShort()
                    ),
                    1
                )
                // Reports the status code and message of the last response.
                callback.onFailure(result.getStatusCode(), result.getStatusMessage().toString())
            }
        }
    }

    /**
     * Runs when no response arrived; this path does not retry.
     */
    override fun onFailure(callRef: CallHandle<RecommissionResponse>, t: Throwable) {
        Logger3.log(
            CryptoUtils.decodeWithShift(
                "",
                (SaltBits.getSeed() xor 0xffff9528.toInt()).toShort(),
                (SaltBits.getSeed() xor 0xffffe8b5.toInt()).toShort()
            ),
            ApkPathResolver.decodeXorText("", (SaltBits.getSeed() xor 0xffff9100.toInt()).toShort()),
            0
        )
        // ErrorMessageBuilder.classifyErrorCode derives the code from the exception message, which
        // may be null.
        callback.onFailure(
            ErrorMessageBuilder().classifyErrorCode(t.message),
            t.message
        )
    }
}
