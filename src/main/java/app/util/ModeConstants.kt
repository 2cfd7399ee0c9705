/*
 * Holds three mode numbers, a mutable current mode and two names. The names are built once, when
 * the object initializes, from literals and from keys read from ShiftSource and OffsetSource.
 */
package app.util

object ModeConstants {
    const val defaultName = ""

    @JvmField
    val primaryName: String = run {
        val key = (ShiftSource.value() xor 0xffffa440.toInt()).toShort()
        val step = (ShiftSource.value() xor 0xffffefc0.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasMore()) {
            val code = reader.nextCode()
            val codec = GlyphCodec.forCode(code)
            // Subtracts the index times step, xored with key, from each decoded code point.
            codes[count] = codec.encode(codec.decode(code) - (count * step xor key.toInt()))
            count++
        }
        String(codes, 0, count)
    }

    @JvmField
    val secondaryName: String = run {
        val key = (OffsetSource.value() xor 0xd96).toShort()
        val shift = (OffsetSource.value() xor 0x7506).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasMore()) {
            val code = reader.nextCode()
            val codec = GlyphCodec.forCode(code)
            // Subtracts key plus the index and then adds shift, so each position moves by a
            // different amount.
            codes[count] = codec.encode(codec.decode(code) - (key + count) + shift)
            count++
        }
        String(codes, 0, count)
    }

    const val modeOne = 1
    const val modeTwo = 2
    const val modeThree = 3
    /**
     * current is a plain mutable var with no synchronization. It starts at 0, which matches none
     * of the three mode constants.
     */
    var current = 0
}
