/*
 * Immutable result holder whose isOn reports the constructor flag and whose handle is always null.
 * toString joins a decoded prefix, a decoded part chosen by isOn, and a closing brace.
 */
package app.util

class ToggleState2(@JvmField val active: Boolean) : ResultHolder2 {

    override val isOn: Boolean get() = active

    override val handle: CancelHandle? get() = null

    override fun toString(): String {
        val sb = StringBuilder()
        val first = (CipherProvider2.seedValue() xor 0xffff90f0.toInt()).toShort()
        val second = (CipherProvider2.seedValue() xor 0xffffd711.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CharStream("")
        var count = 0
        while (reader.hasMore()) {
            val c = reader.nextChar()
            val codec = CharCodec.forChar(c)
            // Each character code is reduced by the index times second, XORed with first. Infix
            // xor binds looser than *, so the product is computed first.
            codes[count] = codec.fromCode(codec.toCode(c) - (count * second xor first.toInt()))
            count++
        }
        sb.append(String(codes, 0, count))
        sb.append(
            if (isOn) StringDecoderC.decodeKeyPair(
                "",
                (XorShiftState.seedValue() xor 0xffffa05a.toInt()).toShort(),
                (XorShiftState.seedValue() xor 0xffffbbc0.toInt()).toShort()
            ) else LegacyUtils.decodeStringShift("", (AppSeedSource.seedValue() xor 0xfffff34b.toInt()).toShort())
        )
        sb.append('}')
        return sb.toString()
    }
}
