/*
 * Turns an enrollment call's outcome into calls on the simpler ResultCallback12. A successful
 * result hands its value on. Any other result first tries to parse the error body as ApiError with
 * Gson, and uses -1 codes when the body is absent or parsing throws. onFailure covers calls that
 * never got a result: it logs the stack trace at level 4 and passes the exception message on. Log
 * tags and messages are built at run time by a per-character transform over CodePointReader.
 */
package app.util

import java.util.Arrays

class ResponseHandler3(val callback: ResultCallback12<EnrollResponse>) : ResultCallback15<EnrollResponse> {

    override fun onSuccess(call: CallHandle<EnrollResponse>, result: ApiResult<EnrollResponse>) {
        // Despite its name, body holds the success flag, not a response body; it chooses the
        // branch below.
        val body = result.isSuccessful()
        // Both values come from KeyProviderC.getKey() XORed with fixed masks and truncated to
        // Short, so they depend on what that provider returns at this moment.
        val tagKey = (KeyProviderC.getKey() xor 0xffffacbf.toInt()).toShort()
        val tagStep = (KeyProviderC.getKey() xor 0xffffb046.toInt()).toShort()
        val tagCodes = IntArray("".length)
        val tagReader = CodePointReader("")
        var tagLength = 0
        // Each code point is decoded, shifted by (index * tagStep) XOR tagKey, then re-encoded.
        // tagLength indexes both the output slot and the shift, so the output never holds more
        // entries than the input has code points.
        while (tagReader.hasNext()) {
            val codePoint = tagReader.next()
            val codec = CharCodec.of(codePoint)
            tagCodes[tagLength] = codec.encode((tagLength * tagStep xor tagKey.toInt()) + codec.decode(codePoint))
            tagLength++
        }
        // Only the first tagLength slots go into the string.
        val tag = String(tagCodes, 0, tagLength)
        if (body) {
            Logger3.log(tag, StringCipher.reveal("", (RandomBits.getSeed() xor 0x1c30).toShort(), (RandomBits.getSeed() xor 0x30eb).toShort()), 0)
            // The success is logged before the callback runs.
            callback.onSuccess(result.getValue())
        } else {
            val failKey = (SeededRandom.nextInt() xor 0xffff8fd1.toInt()).toShort()
            val failOffset = (SeededRandom.nextInt() xor 0xffffa1fa.toInt()).toShort()
            val failCodes = IntArray("".length)
            val failReader = CodePointReader("")
            var failLength = 0
            while (failReader.hasNext()) {
                val codePoint = failReader.next()
                val codec = CharCodec.of(codePoint)
                // Here each decoded value loses failKey plus its index, then failOffset.
                failCodes[failLength] = codec.encode(codec.decode(codePoint) - (failKey + failLength) - failOffset)
                failLength++
            }
            val responseBody = String(failCodes, 0, failLength)
            Logger3.log(tag, responseBody, 0)
            // Whether this is null decides between the parse attempt and the missing-body path.
            val errorString = result.getError()

            val apiErrorKey = (SeedGenerator.getSeed() xor 0xffff8f74.toInt()).toShort()
            val apiErrorStep = (SeedGenerator.getSeed() xor 0xfffff9a4.toInt()).toShort()
            val apiErrorCodes = IntArray("".length)
            val apiErrorReader = CodePointReader("")
            var apiErrorLength = 0
            while (apiErrorReader.hasNext()) {
                val codePoint = apiErrorReader.next()
                val codec = CharCodec.of(codePoint)
                val decoded = codec.decode(codePoint)
                val table = ShortTable.table
                // The shift XORs a ShortTable entry, picked by index modulo table size, with index
                // * apiErrorStep + apiErrorKey. For index 5 and a 4-entry table, entry 1 is used.
                // apiError is the message for both -1 error paths.
                apiErrorCodes[apiErrorLength] = codec.encode(decoded - (table[apiErrorLength % table.size].toInt() xor (apiErrorLength * apiErrorStep + apiErrorKey)))
                apiErrorLength++
            }
            val apiError = String(apiErrorCodes, 0, apiErrorLength)
            if (errorString != null) {
                // Attempt to parse the error JSON
                try {
                    // getError() is read again rather than reusing errorString. Any exception from
                    // reading, parsing or the non-null cast lands in the catch below.
                    val errorJson = GsonConfigBuilder().create().fromJson(result.getError()?.string(), ApiError::class.java) as ApiError
                    val titlePrefix = StringCipher.unmask("", (XorShiftState.seedValue() xor 0xffffbb79.toInt()).toShort(), (XorShiftState.seedValue() xor 0xffff9bdc.toInt()).toShort())
                    val separatorKey = (SeededRandom.nextInt() xor 0xffffa125.toInt()).toShort()
                    val separatorOffset = (SeededRandom.nextInt() xor 0xfffff0b7.toInt()).toShort()
                    val separatorCodes = IntArray("".length)
                    val separatorReader = CodePointReader("")
                    var separatorLength = 0
                    while (separatorReader.hasNext()) {
                        val codePoint = separatorReader.next()
                        val codec = CharCodec.of(codePoint)
                        separatorCodes[separatorLength] = codec.encode(codec.decode(codePoint) - (separatorKey + separatorLength) + separatorOffset)
                        separatorLength++
                    }
                    val messageSeparator = String(separatorCodes, 0, separatorLength)
                    val codeSeparator = TextCipher.reveal("", (KeyProviderC.getKey() xor 0xffffa3b4.toInt()).toShort())
                    // The log line joins the prefix, title, separator, message, second separator
                    // and code in that order.
                    val errorBody = StringBuilder().append(titlePrefix).append(errorJson.title).append(messageSeparator).append(errorJson.message).append(codeSeparator).append(errorJson.code).toString()
                    Logger3.logAt(tag, errorBody, 0)

                    // Pass the status code, message and error code to the callback
                    callback.onError(result.getStatusCode(), errorJson.message, errorJson.code)

                } catch (e: Exception) {
                    // If parsing fails, report a generic error
                    callback.onError(-1, apiError, -1)
                }
            } else {
                val missingKey = (KeyProviderE.getKey() xor 0x1545).toShort()
                val missingCodes = IntArray("".length)
                val missingReader = CodePointReader("")
                var missingLength = 0
                while (missingReader.hasNext()) {
                    val codePoint = missingReader.next()
                    val codec = CharCodec.of(codePoint)
                    // Each decoded value is raised by twice missingKey plus its index.
                    missingCodes[missingLength] = codec.encode(missingKey + missingKey + missingLength + codec.decode(codePoint))
                    missingLength++
                }
                Logger3.log(tag, String(missingCodes, 0, missingLength), 0)
                // These are the same arguments as a parse failure, so a caller cannot tell the two
                // cases apart from them.
                callback.onError(-1, apiError, -1)
            }
        }
    }

    override fun onFailure(call: CallHandle<EnrollResponse>, e: Throwable) {
        // The stack trace is rendered with Arrays.toString and appended to a prefix from
        // StringCipher.restore.
        val stackTrace = StringCipher.restore("", (SeededRandom.nextInt() xor 0xffff819e.toInt()).toShort(), (SeededRandom.nextInt() xor 0xffffc70d.toInt()).toShort()).plus(Arrays.toString(e.stackTrace))
        Logger3.log(LabelCipher.reveal("", (XorShiftState.seedValue() xor 0xffffaad5.toInt()).toShort()), stackTrace, 4)
        // e.message may be null; it is passed on unchanged, with -1 for both status and code.
        callback.onError(-1, e.message, -1)
    }
}
