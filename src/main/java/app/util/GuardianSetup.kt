/*
 * Starts and opens sessions on a GuardianRepository and logs each step. Both methods log first,
 * then call the repository, then signal the callback. A callback therefore fires only after the
 * repository call has returned without throwing. The log tag and messages are assembled at runtime
 * from literals and from keys read from the source objects.
 */
package app.util

import android.content.Context
import com.zebra.mdna.dg.DeviceGuardianApp

class GuardianSetup(@JvmField val repository: GuardianRepository) {
    companion object {
        @JvmField
        val tag: String

        /**
         * Computes tag once, when the companion object initializes. Each code point is decoded,
         * raised by key plus its index, and re-encoded.
         */
        init {
            val key = (SeedSource.value() xor 0xfffff198.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasMore()) {
                val code = reader.nextCode()
                val codec = GlyphCodec.forCode(code)
                codes[count] = codec.encode(key + count + codec.decode(code))
                count++
            }
            tag = String(codes, 0, count)
        }
    }

    /**
     * Logs whether SSO is configured for the application instance, then initializes the
     * repository. Last, it reports isSandboxBuild, unchanged, through the callback.
     */
    fun startWithCallback(context: Context, isSandboxBuild: Boolean, callback: BoolCallback2) {
        val message = LiteralShift.decode("", (NonceSource.value() xor 0xffffc129.toInt()).toShort()) +
            SsoConfig.getSsoConfigured(DeviceGuardianApp.getInstance())
        Logger3.log(
            LiteralSwap.decode(
                "",
                (ShiftSource.value() xor 0xffff9bac.toInt()).toShort(),
                (ShiftSource.value() xor 0xffffed72.toInt()).toShort()
            ),
            message,
            0
        )
        // Runs before the callback, so a caller that reacts to the result sees initialization
        // already finished.
        repository.initialize(context)
        callback.onResult(isSandboxBuild)
    }

    /**
     * Logs at level 0, then logs the url with a prefix at level 2. It then opens the session and
     * completes the callback. url may be null and is passed to the repository as it is.
     */
    fun launchSession(context: Context, url: String?, callback: ResultCallback5) {
        val tagKey = (PadSource.value() xor 0xffffe75f.toInt()).toShort()
        val tagCodes = IntArray("".length)
        val tagReader = CodePointReader("")
        var tagCount = 0
        while (tagReader.hasMore()) {
            val code = tagReader.nextCode()
            val codec = GlyphCodec.forCode(code)
            // Each tag code point is lowered by tagKey xored with its index.
            tagCodes[tagCount] = codec.encode(codec.decode(code) - (tagKey.toInt() xor tagCount))
            tagCount++
        }
        val logTag = String(tagCodes, 0, tagCount)
        Logger3.log(
            logTag,
            LiteralCodec.unpack(
                "",
                (SeedSource.value() xor 0xffffb752.toInt()).toShort(),
                (SeedSource.value() xor 0xffffd047.toInt()).toShort()
            ),
            0
        )
        val prefixKey = (NonceSource.value() xor 0xffff87de.toInt()).toShort()
        val prefixShift = (NonceSource.value() xor 0xffff95c0.toInt()).toShort()
        val prefixCodes = IntArray("".length)
        val prefixReader = CodePointReader("")
        var prefixCount = 0
        while (prefixReader.hasMore()) {
            val code = prefixReader.nextCode()
            val codec = GlyphCodec.forCode(code)
            // The prefix is decoded differently from the tag: it subtracts prefixKey plus the
            // index and then adds prefixShift.
            prefixCodes[prefixCount] = codec.encode(codec.decode(code) - (prefixKey + prefixCount) + prefixShift)
            prefixCount++
        }
        // Kotlin string concatenation turns a null url into the text null in this log line.
        Logger3.log(
            logTag,
            String(prefixCodes, 0, prefixCount) + url,
            2
        )
        repository.openSession(context, url)
        callback.onComplete()
    }
}
