/*
 * Stores one string preference behind the ValueStore interface: reading and writing value go
 * through AppPreferences2 with a key recomputed on each access from a cipher call and an
 * xor-adjusted short. The companion forwards token and group-name lookups to AppPreferences2 and
 * builds NAME once at class load.
 */
package app.util

import android.content.Context

class AppPreferences(
    val context: Context
) : ValueStore {

    override var value: String?
        get() = AppPreferences2.readString(
            context, NameCipher.unmask("", (PepperSource.value() xor 0xffffa945.toInt()).toShort())
        )
        set(value) = AppPreferences2.saveString(
            context,
            MessageCipher.decode(
                "",
                (OffsetSource.value() xor 0x6ff2).toShort(),
                (OffsetSource.value() xor 0x46be).toShort()
            ),
            value
        )
    companion object {
        // the preference reads DeviceReporter makes under this name
        @JvmStatic
        fun getToken(context: Context): String = AppPreferences2.getToken(context)

        @JvmStatic
        fun getGroupName(context: Context): String = AppPreferences2.getGroupName(context)

        // Preference key, decoded once when the class is loaded.
        @JvmField
        val NAME: String = run {
            val mask: Short = (SaltSource.value() xor 0xffffe777.toInt()).toShort()
            val shift: Short = (SaltSource.value() xor 0xffffe04b.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val mapper = GlyphMapper.of(codePoint)
                // Each code point is turned into a value by its GlyphMapper, lowered by mask plus
                // its index and then by shift, and mapped back, so at index 2 the value drops by
                // mask + 2 + shift.
                codes[i] = mapper.codePointOf(mapper.valueOf(codePoint) - (mask + i) - shift)
                i++
            }
            String(codes, 0, i)
        }
    }
}
