/*
 * Maps a numeric kind to a RingtonePlayer2 by comparing it with StateKind ordinals, after logging
 * a computed message. MINIMAL and ACTIVE states are checked for a ringtone and replaced by
 * ForegroundActivity when they have none.
 */
package app.util

class StateFactory {

    fun createState(l: Long): RingtonePlayer2 {
        val c = CryptoUtils.decodeString("", (SeededRandom.nextInt() xor 0xffffa42a.toInt()).toShort(), (SeededRandom.nextInt() xor 0xffffcabc.toInt()).toShort()) + l
        val m = (RandomBits.getSeed() xor 0x55f2).toShort()
        val d = (RandomBits.getSeed() xor 0x6219).toShort()
        val codes = IntArray("".length)
        val reader = CodePointIterator("")
        var i = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val mapper = GlyphMapper.forCodePoint(codePoint)
            // Each character is decoded, reduced by m + i + d, and re-encoded, so the shift grows
            // by one at each position.
            codes[i] = mapper.encode(mapper.decode(codePoint) - (m + i) - d)
            i++
        }
        Logger3.log(String(codes, 0, i), c)
        // l is truncated with toInt before matching. For example, l equal to
        // StateKind.MINIMAL.ordinal yields a checked MinimalState, and any value that matches no
        // ordinal yields ForegroundActivity.
        return when (l.toInt()) {
            StateKind.FOREGROUND.ordinal -> ForegroundActivity()
            StateKind.MINIMAL.ordinal -> ensureState(MinimalState())
            StateKind.ACTIVE.ordinal -> ensureState(ActiveState())
            else -> ForegroundActivity()
        }
    }

    private fun ensureState(state: RingtonePlayer2): RingtonePlayer2 {
        // A state whose getRingtone returns null is logged and swapped for ForegroundActivity, so
        // createState never returns a MINIMAL or ACTIVE state without a ringtone.
        if (state.getRingtone() == null) {
            val c = JarVerifier.decodeWithOffset("", (SeededRandom.nextInt() xor 0xffffe792.toInt()).toShort())
            val m = (DeviceSeedSource.getSeed() xor 0x4f4c).toShort()
            val d = (DeviceSeedSource.getSeed() xor 0x23e4).toShort()
            val codes = IntArray("".length)
            val reader = CodePointIterator("")
            var i = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val mapper = GlyphMapper.forCodePoint(codePoint)
                codes[i] = mapper.encode(((i * d) xor m.toInt()) + mapper.decode(codePoint))
                i++
            }
            Logger3.log(c, String(codes, 0, i))
            return ForegroundActivity()
        }
        return state
    }

    companion object {
        @JvmField
        val NAME: String = ApkPathResolver.decodeText("", (MersenneTwister.getSeedInt() xor 0xffffdd75.toInt()).toShort())
    }

}
