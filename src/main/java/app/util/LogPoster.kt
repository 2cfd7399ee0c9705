/*
 * Callback that logs a string under the view model's tag with a computed prefix, then posts the
 * same string to the view model's input-code live data.
 */
package app.util

class LogPoster(private val liveData: SyncViewModel) : ActivityBase<Unit>(1), Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        // Any argument that is not a String causes a ClassCastException here.
        logAndPost(p1 as String)
    }

    fun logAndPost(s: String) {
        val tag = liveData.getLogTag()
        // Decode the embedded message prefix
        val mask = (SaltSource.value() xor 0xffffb7b2.toInt()).toShort().toInt()
        val step = (SaltSource.value() xor 0xffffd3b0.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = GlyphCodec.of(codePoint)
            // Each code point is shifted down by index times step, XORed with mask, then
            // re-encoded through its GlyphCodec.
            codes[index] = codec.encode(codec.decode(codePoint) - (index * step xor mask))
            index++
        }
        // Only the first index entries are filled, so the string is built from that count.
        Logger3.log(tag, String(codes, 0, index) + s)
        SyncViewModel.getInputCode(liveData).postValue(s)
    }
}
