/*
 * Turns a call's outcome into calls on a ResultCallback12. A success forwards the response value.
 * A failed result or a thrown failure becomes onError with a status, a message and an error code.
 * Error bodies are parsed from JSON into ApiError with Gson, and any exception on that path falls
 * back to -1 codes. Log texts are built at runtime by per-character shift loops.
 */
package app.util

import java.util.Arrays

// String literals are stored encoded and decoded at runtime.
class ApiResponseCallback(
    val callback: ResultCallback12<EnrollResponse>
) : ResultCallback15<EnrollResponse> {

    override fun onSuccess(call: CallHandle<EnrollResponse>, results: ApiResult<EnrollResponse>) {
        val successful = results.isSuccessful()
        val tag = LiteralDecoder.reveal("", (NonceSeed.value() xor 0xffff8c47.toInt()).toShort())
        // The success branch returns at once, so onSuccess and onError are never both called for
        // one result.
        if (successful) {
            AppLog.write(tag, StringUnmasker.restore("", (ShiftSeed.value() xor 0xfffffdc7.toInt()).toShort()), 0)
            callback.onSuccess(results.getValue())
            return
        }
        AppLog.write(tag, StringUnmasker.unmask("", (NonceSeed.value() xor 0xffffbda7.toInt()).toShort()), 0)
        val error = results.getError()
        // toShort keeps only the low 16 bits of the xor and toInt sign-extends them, so the shift
        // lies in -32768..32767.
        val fallbackShift = (CipherSeed.value() xor 0xffff8a83.toInt()).toShort().toInt()
        val fallbackCodes = IntArray("".length)
        val fallbackReader = CodePointReader("")
        var fallbackLength = 0
        while (fallbackReader.hasMore()) {
            val codePoint = fallbackReader.nextCodePoint()
            val mapper = CharCodec.forCodePoint(codePoint)
            val decoded = mapper.decode(codePoint)
            val table = DecodeTable.KEYS
            // Each code point gains KEYS[i % KEYS.size] xor (2*shift + i), so the key table
            // repeats; with four keys, index 5 reuses the key at index 1.
            fallbackCodes[fallbackLength] = mapper.encode((table[fallbackLength % table.size].toInt() xor (fallbackShift + fallbackShift + fallbackLength)) + decoded)
            fallbackLength++
        }
        // This text goes out with -1 codes whenever no parsed error is available.
        val message = String(fallbackCodes, 0, fallbackLength)
        if (error != null) {
            val errorBody = results.getError()
            try {
                // Any exception while parsing, logging or reading the fields lands in the catch
                // below.
                val errorResponse: ApiError = GsonConfigBuilder().create().fromJson(errorBody?.string(), ApiError::class.java)
                val typeLabel = TextDecoder.decode("", (MaskSeed.value() xor 0x7662).toShort(), (MaskSeed.value() xor 0x485e).toShort())
                val labelShift = (ShiftSeed.value() xor 0xffff847d.toInt()).toShort().toInt()
                val labelCodes = IntArray("".length)
                val labelReader = CodePointReader("")
                var labelLength = 0
                while (labelReader.hasMore()) {
                    val codePoint = labelReader.nextCodePoint()
                    val mapper = CharCodec.forCodePoint(codePoint)
                    // Each code point moves up by labelShift plus its index; e.g. with a shift of
                    // 3, index 2 moves up by 5.
                    labelCodes[labelLength] = mapper.encode(labelShift + labelLength + mapper.decode(codePoint))
                    labelLength++
                }
                val messageLabel = String(labelCodes, 0, labelLength)
                val codeLabel = LiteralUnmasker.unscramble("", (KeySeed.value() xor 0xffffaaf6.toInt()).toShort(), (KeySeed.value() xor 0xffff93b1.toInt()).toShort())
                AppLog.print(tag, typeLabel + errorResponse.getErrorType() + messageLabel + errorResponse.getMessage() + codeLabel + errorResponse.getErrorCode(), 0)
                // The status code comes from results, while the message and error code come from
                // the parsed body.
                callback.onError(results.getStatusCode(), errorResponse.getMessage(), errorResponse.getErrorCode())
            } catch (e: Exception) {
                callback.onError(-1, message, -1)
            }
            return
        }
        val idleShift = (MaskSeed.value() xor 0x3f73).toShort().toInt()
        val idleCodes = IntArray("".length)
        val idleReader = CodePointReader("")
        var idleLength = 0
        while (idleReader.hasMore()) {
            val codePoint = idleReader.nextCodePoint()
            val mapper = CharCodec.forCodePoint(codePoint)
            // Each code point moves by idleShift xor index; e.g. 6 xor 3 = 5 at index 3.
            idleCodes[idleLength] = mapper.encode((idleShift xor idleLength) + mapper.decode(codePoint))
            idleLength++
        }
        AppLog.write(tag, String(idleCodes, 0, idleLength), 0)
        callback.onError(-1, message, -1)
    }

    override fun onFailure(call: CallHandle<EnrollResponse>, t: Throwable) {
        val prefixShift = (ShiftSeed.value() xor 0xffff80b2.toInt()).toShort().toInt()
        val prefixStep = (ShiftSeed.value() xor 0xfffff159.toInt()).toShort().toInt()
        val prefixCodes = IntArray("".length)
        val prefixReader = CodePointReader("")
        var prefixLength = 0
        while (prefixReader.hasMore()) {
            val codePoint = prefixReader.nextCodePoint()
            val mapper = CharCodec.forCodePoint(codePoint)
            val decoded = mapper.decode(codePoint)
            val table = DecodeTable.KEYS
            // This loop subtracts KEYS[i % size] xor (i*prefixStep + prefixShift), where the
            // fallback loop adds.
            prefixCodes[prefixLength] = mapper.encode(decoded - (table[prefixLength % table.size].toInt() xor (prefixLength * prefixStep + prefixShift)))
            prefixLength++
        }
        // Arrays.toString joins every stack frame into one bracketed, comma-separated list.
        val details = String(prefixCodes, 0, prefixLength) + Arrays.toString(t.stackTrace)
        AppLog.write(TextUnmasker.unmask("", (MaskSeed.value() xor 0x20ed).toShort()), details, 4)
        // t.message may be null and is passed on unchanged, with -1 for both codes.
        callback.onError(-1, t.message, -1)
    }
}
