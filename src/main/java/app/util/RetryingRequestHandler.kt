/*
 * Handles the response to a device-state request and reports the outcome through a string
 * callback. A successful HTTP response is checked for a success flag in its body. A failed
 * response uses up one retry from the shared counter and asks the device client to send the
 * request again. A 401 status sets the service's forceRefresh flag before retrying, and any other
 * status waits one second first. Once no retries remain, or the call itself fails, the callback
 * receives a failure.
 */
package app.util

class RetryingRequestHandler(
    val onResult: Callback4<String>,
    val retryState: Counter2,
    val tokenStore: DeviceClient,
    val scheduler: DeviceStateInfo
) : ResultCallback15<ApiResponse2> {
    override fun onSuccess(call: CallHandle<ApiResponse2>, response: ApiResult<ApiResponse2>) {
        val body = response.value
        val successful = response.isSuccessful
        // The same tag is used for every log line this method writes.
        val tag = TextDecoder.unmask("", (BaseSeed.value() xor 0xffff8e93.toInt()).toShort())
        if (successful) {
            AppLog.write(tag, LiteralDecoder.decode("", (ExtraSeed.value() xor 0xffffb01b.toInt()).toShort()) + response.status, 1)
            if (body?.success == true) {
                onResult.onSuccess(body.msg)
            } else {
                // HTTP success with a missing body or a body not marked successful is reported
                // with code 13 and the HTTP status message.
                onResult.onFailure(13, response.statusMessage)
            }
        } else {
            // Each code point is mapped through its codec with two seed-derived keys plus its
            // position, and the result is logged before the remaining retry count.
            val prefixFirst = (HashSeed.value() xor 0xffffb07a.toInt()).toShort()
            val prefixSecond = (HashSeed.value() xor 0xffffeb0a.toInt()).toShort()
            val prefixCodes = IntArray("".length)
            val prefixCursor = CodePointCursor("")
            var prefixLength = 0
            while (prefixCursor.hasMore()) {
                val point = prefixCursor.next()
                val mapper = CharCodec.forPoint(point)
                prefixCodes[prefixLength] = mapper.fromValue(prefixFirst + prefixLength + mapper.toValue(point) + prefixSecond)
                prefixLength++
            }
            AppLog.write(tag, String(prefixCodes, 0, prefixLength) + retryState.retriesLeft, 1)
            AppLog.write(tag, TextDecoder.unscramble("", (RotorSeed.value() xor 0xffffb083.toInt()).toShort()) + response.statusCode, 1)
            // The request is sent again until the counter drops below zero.
            retryState.retriesLeft--
            if (retryState.retriesLeft >= 0) {
                // A 401 retries at once with a forced refresh, and other statuses pause first.
                // Thread.sleep blocks whatever thread runs this callback.
                if (response.statusCode == 401) {
                    tokenStore.service.forceRefresh = true
                    AppLog.write(
                        tag,
                        PairDecoder.decode("", (HashSeed.value() xor 0xffff9bef.toInt()).toShort(), (HashSeed.value() xor 0xfffff970.toInt()).toShort()) + tokenStore.service.forceRefresh,
                        1
                    )
                } else {
                    Thread.sleep(1000)
                }
                val retryKey = (RotorSeed.value() xor 0xfffff7cf.toInt()).toShort()
                val retryCodes = IntArray("".length)
                val retryCursor = CodePointCursor("")
                var retryLength = 0
                while (retryCursor.hasMore()) {
                    val point = retryCursor.next()
                    val mapper = CharCodec.forPoint(point)
                    retryCodes[retryLength] = mapper.fromValue((retryKey.toInt() xor retryLength) + mapper.toValue(point))
                    retryLength++
                }
                AppLog.write(tag, String(retryCodes, 0, retryLength), 1)
                // The retry reuses the same result callback and passes the decremented count. With
                // retriesLeft 1, a failure makes it 0 and retries; a second failure makes it -1
                // and reports.
                tokenStore.updateDeviceState2(scheduler, onResult, retryState.retriesLeft)
            } else {
                val exhaustedKey = (MixSeed.value() xor 0xffffe858.toInt()).toShort()
                val exhaustedCodes = IntArray("".length)
                val exhaustedCursor = CodePointCursor("")
                var exhaustedLength = 0
                while (exhaustedCursor.hasMore()) {
                    val point = exhaustedCursor.next()
                    val mapper = CharCodec.forPoint(point)
                    exhaustedCodes[exhaustedLength] = mapper.fromValue(mapper.toValue(point) - (exhaustedKey + exhaustedKey + exhaustedKey + exhaustedLength))
                    exhaustedLength++
                }
                AppLog.write(tag, String(exhaustedCodes, 0, exhaustedLength), 1)
                // The failure carries the HTTP status code and the error text taken from the
                // response.
                onResult.onFailure(response.statusCode, ErrorResponse.from(response).getError())
            }
        }
    }

    /**
     * A transport-level failure is not retried. Its message is turned into an error code and also
     * passed on as the text.
     */
    override fun onFailure(call: CallHandle<ApiResponse2>, e: Throwable) {
        val m = ErrorMessageBuilder()
        onResult.onFailure(m.classifyErrorCode(e.message), e.message)
    }
}
