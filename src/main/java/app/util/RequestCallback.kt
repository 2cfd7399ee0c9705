/*
 * Maps the outcomes of an enrollment call onto a ResultCallback. A successful response is logged
 * and its value goes to onSuccess, while an unsuccessful response or a transport failure is logged
 * and becomes an onError call. Each log text is rebuilt at run time from a literal, code point by
 * code point, using a key from a key source and a shift that depends on position. Error bodies are
 * parsed with Gson into ApiError to supply the code, message and status. When parsing fails or
 * there is no body, the listener gets -1 codes and a fixed message.
 */
package app.util

import java.util.Arrays

class RequestCallback(
    val listener: ResultCallback<EnrollResponse>
) : ResultCallback15<EnrollResponse> {
    override fun onSuccess(call: CallHandle<EnrollResponse>, response: ApiResult<EnrollResponse>) {
        val successful = response.isSuccessful
        // Keeps the low 16 bits of the xored source key; the tag it yields is shared by every log
        // call in this method.
        val tagKey = (TagKeySource.key() xor 0x4b52).toShort()
        // Sized to the literal's char count; code points never outnumber chars, so the index stays
        // in bounds and String(..., 0, tagLength) keeps only the filled part.
        val tagCodes = IntArray("".length)
        val tagReader = CodePointReader("")
        var tagLength = 0
        while (tagReader.hasMore()) {
            val code = tagReader.nextCode()
            val shifter = CharShifter.of(code)
            // Shifts each code point down by the key xor its index, so at index 3 the shift is
            // tagKey xor 3.
            tagCodes[tagLength] = shifter.charFor(shifter.valueOf(code) - (tagKey.toInt() xor tagLength))
            tagLength++
        }
        val tag = String(tagCodes, 0, tagLength)
        if (successful) {
            val okKey = (KeySource.key() xor 0xfffff3e7.toInt()).toShort()
            val okStep = (KeySource.key() xor 0xffff8b56.toInt()).toShort()
            val okCodes = IntArray("".length)
            val okReader = CodePointReader("")
            var okLength = 0
            while (okReader.hasMore()) {
                val code = okReader.nextCode()
                val shifter = CharShifter.of(code)
                // The shift changes with position: at index 2 it is (2 * okStep) xor okKey.
                okCodes[okLength] = shifter.charFor(shifter.valueOf(code) - ((okLength * okStep) xor okKey.toInt()))
                okLength++
            }
            Logger3.log(tag, String(okCodes, 0, okLength), 0)
            listener.onSuccess(response.value)
        } else {
            val failKey = (KeySource.key() xor 0xffffc516.toInt()).toShort()
            val failOffset = (KeySource.key() xor 0xffffcca3.toInt()).toShort()
            val failCodes = IntArray("".length)
            val failReader = CodePointReader("")
            var failLength = 0
            while (failReader.hasMore()) {
                val code = failReader.nextCode()
                val shifter = CharShifter.of(code)
                // The net shift is failOffset minus failKey minus the index.
                failCodes[failLength] = shifter.charFor(shifter.valueOf(code) - (failKey + failLength) + failOffset)
                failLength++
            }
            Logger3.log(tag, String(failCodes, 0, failLength), 0)

            val err = response.error
            val fallbackMessage = LegacyUtils.decodeStringShift("", (KeyProviderE.key() xor 0x1988).toShort())
            // Only a non-null error body is parsed; without one, just the fixed message is
            // reported.
            if (err != null) {
                try {
                    // A fresh Gson from the builder reads the error body's text into ApiError.
                    val gson = GsonConfigBuilder().create()
                    val raw = response.error?.string()
                    val apiErr: ApiError = gson.fromJson(raw, ApiError::class.java)
                    val prefix = TextDecoder.decodeOffset("", (PrefixKeySource.key() xor 0xffff9a26.toInt()).toShort())
                    val sepKey = (KeySource.key() xor 0xffffdc9f.toInt()).toShort()
                    val sepCodes = IntArray("".length)
                    val sepReader = CodePointReader("")
                    var sepLength = 0
                    while (sepReader.hasMore()) {
                        val code = sepReader.nextCode()
                        val shifter = CharShifter.of(code)
                        val value = shifter.valueOf(code)
                        val table = KeyTable.values
                        // Adds the table entry at index modulo table size, xored with twice the
                        // key plus the index, so the table repeats every table.size positions.
                        sepCodes[sepLength] = shifter.charFor((table[sepLength % table.size].toInt() xor (sepKey + sepKey + sepLength)) + value)
                        sepLength++
                    }
                    Logger3.logLine(tag, StringBuilder()
                        .append(prefix)
                        .append(apiErr.errorCode())
                        .append(String(sepCodes, 0, sepLength))
                        .append(apiErr.errorMessage())
                        .toString(), 0)
                    // Passes the response's own status code together with the parsed message and
                    // status.
                    listener.onError(response.statusCode, apiErr.errorMessage(), apiErr.errorStatus())
                } catch (parseErr: Exception) {
                    // Any exception while reading or parsing the body leads to -1 codes and the
                    // fixed message.
                    listener.onError(-1, fallbackMessage, -1)
                }
            } else {
                val emptyKey = (FallbackKeySource.key() xor 0xffffa055.toInt()).toShort()
                val emptyCodes = IntArray("".length)
                val emptyReader = CodePointReader("")
                var emptyLength = 0
                while (emptyReader.hasMore()) {
                    val code = emptyReader.nextCode()
                    val shifter = CharShifter.of(code)
                    // Adds three times the key plus the index to each code point.
                    emptyCodes[emptyLength] = shifter.charFor(emptyKey + emptyKey + emptyKey + emptyLength + shifter.valueOf(code))
                    emptyLength++
                }
                Logger3.log(tag, String(emptyCodes, 0, emptyLength), 0)
                listener.onError(-1, fallbackMessage, -1)
            }
        }
    }

    /**
     * A transport failure is logged with the stack trace appended and reports -1 codes with the
     * exception's own message.
     */
    override fun onFailure(call: CallHandle<EnrollResponse>, e: Throwable) {
        val headKey = (KeySource.key() xor 0xffffcd6d.toInt()).toShort()
        val headStep = (KeySource.key() xor 0xffffd388.toInt()).toShort()
        val headCodes = IntArray("".length)
        val headReader = CodePointReader("")
        var headLength = 0
        while (headReader.hasMore()) {
            val code = headReader.nextCode()
            val shifter = CharShifter.of(code)
            headCodes[headLength] = shifter.charFor(((headLength * headStep) xor headKey.toInt()) + shifter.valueOf(code))
            headLength++
        }
        val message = String(headCodes, 0, headLength) + Arrays.toString(e.stackTrace)
        // Unlike the response paths, which pass 0, this log call passes 4, and its tag is decoded
        // with two keys.
        Logger3.log(
            KeyedDecoder.decodeWithKeys(
                "",
                (KeySource.key() xor 0xfffff4f6.toInt()).toShort(),
                (KeySource.key() xor 0xffffe04e.toInt()).toShort()
            ),
            message,
            4
        )
        listener.onError(-1, e.message, -1)
    }
}
