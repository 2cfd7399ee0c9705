/*
 * Handles the reply to a device-status request and retries failed replies. On a successful HTTP
 * reply, body.msg goes to callback when body.success is true; otherwise callback gets failure code
 * 13. On an unsuccessful reply, retryState.remaining is decremented and the error is reported once
 * it falls below zero. Otherwise a 401 sets forceRefresh and any other status waits one second,
 * and then tokenHolder.updateZamsDeviceStatus2 runs again. Transport failures skip retrying and go
 * straight to callback.
 */
package app.util

class RetryingRequestCallback(
    val callback: Callback4<String>,
    val retryState: Counter2,
    val tokenHolder: DeviceClient,
    val request: ZamsStatusRequest
) : ResultCallback15<ApiResponse2> {
    override fun onSuccess(call: CallHandle<ApiResponse2>, response: ApiResult<ApiResponse2>) {
        val body = response.value
        val isSuccess = response.isSuccessful
        // The log tag is rebuilt on every call: each source code point is shifted back by a
        // KeyTable entry mixed with tagKey1, tagKey2 and its index.
        val tagKey1 = (KeyBase.get() xor 0xffffd71f.toInt()).toShort()
        val tagKey2 = (KeyBase.get() xor 0xffffe7aa.toInt()).toShort()
        val tagChars = IntArray("".length)
        val tagReader = CodePointReader("")
        var tagLength = 0
        while (tagReader.hasNext()) {
            val code = tagReader.next()
            val codec = GlyphCodec.of(code)
            val value = codec.toValue(code)
            val table = KeyTable.values
            tagChars[tagLength] = codec.fromValue(value - (table[tagLength % table.size].toInt() xor (tagLength * tagKey2 + tagKey1)))
            tagLength++
        }
        val tag = String(tagChars, 0, tagLength)

        // Only isSuccessful leads to retries; a successful reply whose body.success is false or
        // null is reported as code 13 without retrying.
        if (isSuccess) {
            Logger3.log(tag, ModuleIdentifier.decodeSecondary("", (KeyMask.get() xor 0xffff8535.toInt()).toShort()) + response.status, 1)
            if (body?.success == true) {
                callback.onSuccess(body.msg)
            } else {
                callback.onFailure(13, response.statusMessage)
            }
        } else {
            Logger3.log(tag, DualKeyDecoder.decode("", (KeyMask.get() xor 0xffffd37c.toInt()).toShort(), (KeyMask.get() xor 0xffffcf37.toInt()).toShort()) + retryState.remaining, 1)

            val statusKey1 = (KeyOffset.get() xor 0x994).toShort()
            val statusKey2 = (KeyOffset.get() xor 0x2316).toShort()
            val statusChars = IntArray("".length)
            val statusReader = CodePointReader("")
            var statusLength = 0
            while (statusReader.hasNext()) {
                val code = statusReader.next()
                val codec = GlyphCodec.of(code)
                statusChars[statusLength] = codec.fromValue(codec.toValue(code) - (statusKey1 + statusLength) + statusKey2)
                statusLength++
            }
            Logger3.log(tag, "${String(statusChars, 0, statusLength)}${response.statusCode}", 1)

            // Decrementing before the check means a reply that arrives with remaining 0 ends at -1
            // and stops, while one with 1 drops to 0 and sends one more request.
            retryState.remaining = retryState.remaining - 1
            if (retryState.remaining < 0) {
                Logger3.log(tag, TextDecoder.decode("", (KeySalt.get() xor 0xffffc91b.toInt()).toShort()), 1)
                callback.onFailure(response.statusCode, ErrorResponse.from(response).getError())
                return
            }

            // This sleep blocks whichever thread delivers the callback.
            if (response.statusCode == 401) {
                tokenHolder.service.forceRefresh = true
                val refreshKey = (KeyBase.get() xor 0xfffffe30.toInt()).toShort()
                val refreshChars = IntArray("".length)
                val refreshReader = CodePointReader("")
                var refreshLength = 0
                while (refreshReader.hasNext()) {
                    val code = refreshReader.next()
                    val codec = GlyphCodec.of(code)
                    refreshChars[refreshLength] = codec.fromValue(codec.toValue(code) - (refreshKey + refreshKey + refreshLength))
                    refreshLength++
                }
                Logger3.log(tag, "${String(refreshChars, 0, refreshLength)}${tokenHolder.service.forceRefresh}", 1)

            } else {

                Thread.sleep(1000)
            }

            val retryKey = (KeyShift.get() xor 0xfffffa85.toInt()).toShort()
            val retryChars = IntArray("".length)
            val retryReader = CodePointReader("")
            var retryLength = 0
            while (retryReader.hasNext()) {
                val code = retryReader.next()
                val codec = GlyphCodec.of(code)
                retryChars[retryLength] = codec.fromValue(retryKey + retryKey + retryLength + codec.toValue(code))
                retryLength++
            }
            Logger3.log(tag, String(retryChars, 0, retryLength), 1)

            // Sends the same request and callback again with the decremented count; this object
            // does not loop by itself.
            tokenHolder.updateZamsDeviceStatus2(request, callback, retryState.remaining)
        }
    }

    /**
     * A null th.message is passed unchanged to both arguments.
     */
    override fun onFailure(call: CallHandle<ApiResponse2>, th: Throwable) {
        callback.onFailure(
            ErrorMessageBuilder().classifyErrorCode(th.message),
            th.message
        )

    }

}
