/*
 * Adapts a network result callback to a string callback. A transport-level success logs the status
 * and passes on msg only when the body reports success; otherwise it reports code 14 with the
 * status message. An unsuccessful response reports its status code and the error parsed from the
 * body. A thrown exception is reported with a code chosen by ErrorMessageBuilder from its message.
 */
package app.util

class ResponseCallback2(
    @JvmField val callback: Callback4<String>
) : ResultCallback15<ApiResponse2> {

    override fun onSuccess(
        requestContext: CallHandle<ApiResponse2>,
        response: ApiResult<ApiResponse2>
    ) {
        val apiResponse = response.getValue()
        val successful = response.isSuccessful()
        val tag = TextDecoder.decodeShifted("", (TagKeySource.seed() xor 0xfffff30a.toInt()).toShort())

        if (successful) {
            // decode the log prefix for the status line
            val prefixKey = (TagKeySource.seed() xor 0xffff867b.toInt()).toShort()
            val prefixCodes = IntArray("".length)
            val prefixCursor = CharCursor("")
            var i = 0
            while (prefixCursor.hasNextChar()) {
                val code = prefixCursor.nextChar()
                val codec = CharCodec.forChar(code)
                val value = codec.toCode(code)
                val keys = KeyTable.keys
                // Each output code is the input code plus the key-table entry at i, cycling
                // through the table by i % keys.size, xored with twice prefixKey plus i.
                prefixCodes[i] = codec.fromCode((keys[i % keys.size].toInt() xor (prefixKey + prefixKey + i)) + value)
                i++
            }
            AppLog.log(tag, String(prefixCodes, 0, i) + response.getStatus(), 1)

            // success must be exactly true. A null body or a null or false flag takes the code-14
            // path even though the HTTP call succeeded.
            if (apiResponse != null && apiResponse.success == true) {
                callback.onSuccess(apiResponse.msg)
            } else {
                callback.onFailure(14, response.getStatusMessage())
            }
        } else {
            // decode the log message for an unsuccessful response
            val messageKey = (ShiftKeySource.seed() xor 0x35).toShort()
            val messageCodes = IntArray("".length)
            val messageCursor = CharCursor("")
            var i = 0
            while (messageCursor.hasNextChar()) {
                val code = messageCursor.nextChar()
                val codec = CharCodec.forChar(code)
                // Each output code is the input code shifted up by three times messageKey plus its
                // position i.
                messageCodes[i] = codec.fromCode(messageKey + messageKey + messageKey + i + codec.toCode(code))
                i++
            }
            AppLog.log(tag, String(messageCodes, 0, i), 1)

            // The error text comes from ErrorResponse.from, which is built from the whole response
            // rather than from the parsed body.
            callback.onFailure(response.getStatusCode(), ErrorResponse.from(response).getError())
        }
    }

    override fun onFailure(requestContext: CallHandle<ApiResponse2>, e: Throwable) {
        // e.message may be null, and the classifier and the callback both receive it unchanged.
        callback.onFailure(
            ErrorMessageBuilder().classifyErrorCode(e.message),
            e.message
        )
    }
}
