/*
 * Turns the outcome of a ContentBody API call into log output and a boolean listener notification.
 * Success logs a decoded prefix with the response status code and reports true. Failure logs and
 * records a decoded prefix with the exception message and reports false. Each prefix is built
 * character by character through CharCodec.
 */
package app.util

class ReportObserver(private val listener: BooleanListener?) : ResultCallback15<ContentBody> {

    override fun onSuccess(call: CallHandle<ContentBody>, response: ApiResult<ContentBody>) {
        // Key and step come from the same seed, each xored with its own constant and truncated to
        // Short.
        val key = (SeedGenerator.getSeed() xor 0xE614).toShort()
        val step = (SeedGenerator.getSeed() xor 0xA73B).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val point = cursor.next()
            val codec = CharCodec.of(point)
            // Each code is shifted by (index * step) xor key through the codec chosen for its
            // character. For example, index 2, step 3 and key 5 give (6 xor 5) = 3 added to the
            // code. index also bounds String(codes, 0, index).
            codes[index] = codec.fromCode(((index * step) xor key.toInt()) + codec.toCode(point))
            index++
        }
        val msg = String(codes, 0, index) + response.statusCode

        // log
        Logger3.log(
            PairKeyDecoder.decode(
                "",
                (KeyProvider.keyValue() xor 0x9A5F).toShort(),
                (KeyProvider.keyValue() xor 0xE4BE).toShort()
            ),
            msg
        )

        // The listener is optional, and a null one leaves the outcome only logged.
        listener?.onChanged(true)
    }

    override fun onFailure(call: CallHandle<ContentBody>, t: Throwable) {
        val key = (MaskProvider.mask() xor 0x8D71).toShort()
        val step = (MaskProvider.mask() xor 0x86AF).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val point = cursor.next()
            val codec = CharCodec.of(point)
            val table = KeyTable.table
            // This shift combines a table entry, cycled by index modulo the table size, with key +
            // key + index * step.
            codes[index] = codec.fromCode(
                (table[index % table.size].toInt() xor (key + key + index * step)) + codec.toCode(point)
            )
            index++
        }
        val prefix = String(codes, 0, index)
        val msg = prefix + t.message
        val tag = TextDecoder.decode("", (SeedGenerator.getSeed() xor 0x91B1).toShort())

        // log
        Logger3.log(tag, msg)
        // Unlike the success path, failure is also passed to record with the same tag and message.
        Logger3.record(tag, prefix + t.message, 1)
        listener?.onChanged(false)
    }

}
