/*
 * Renders a wrapped BoxedItem as a prefix rebuilt from shifted code points, then the item ("null"
 * when absent), then a closing ']'.
 */
package app.util

class Boxed(@JvmField val value: BoxedItem?) {
    public override fun toString(): String {
        val builder = StringBuilder()
        val mask: Short = (NonceSource.value() xor 0xffffdc56.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var i: Int = 0
        while (reader.hasNext()) {
            val codePoint: Int = reader.next()
            val mapper = GlyphMapper.of(codePoint)
            // Each value is lowered by twice mask plus its index, so at index 3 it drops by 2 *
            // mask + 3.
            codes[i] = mapper.codePointOf(mapper.valueOf(codePoint) - (mask + mask + i))
            i++
        }
        return builder.append(String(codes, 0, i)).append(value).append(']').toString()
    }
}
