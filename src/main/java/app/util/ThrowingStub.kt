/*
 * Provides a placeholder that never returns normally: it builds a message from shifted code
 * points, then throws UnsupportedOperationException with it.
 */
package app.util

object ThrowingStub {
    @JvmStatic
    fun <T> unsupported(): TypeDescriptor {
        // decode the obfuscated exception message
        val seed = (DebugFlagsKey.key() xor 0xffffd217.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var length = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val shift = CharShift.of(code)
            val decoded = shift.decode(code)
            val keys = ShiftTable.KEYS
            // Each position subtracts ShiftTable.KEYS at position modulo table size, xor'd with
            // seed plus position, so the key cycles once the text outruns the table.
            codes[length] = shift.encode(decoded - (keys[length % keys.size].toInt() xor (seed + length)))
            length++
        }
        val msg = String(codes, 0, length)
        throw UnsupportedOperationException(msg)
    }
}
