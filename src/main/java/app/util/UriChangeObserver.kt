/*
 * Content observer that logs each change and starts an immediate sync only when the URI string
 * exactly matches one of two accepted values. The log texts and the accepted strings are built at
 * run time from seed values. A null URI stops after the first log line, and other URIs are logged
 * at level 4 and ignored. Exceptions from the matching or the sync are caught and logged rather
 * than thrown out of the callback.
 */
package app.util

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

/**
 * observerHandler is handed to ContentObserver, while the separate handler field is passed on to
 * the syncer.
 */
class UriChangeObserver(
    observerHandler: Handler,
    val context: Context,
    val store: ContentProviderReader,
    val syncer: CheckinListener,
    val handler: Handler,
    val scope: GuardianSetup,
) : ContentObserver(observerHandler) {

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        // Super runs before any filtering, so it also runs for ignored or null URIs.
        super.onChange(selfChange, uri)
        val changeMessage = run {
            // Each code is raised by a ShortTable entry, chosen by index modulo the table size and
            // XORed with twice the seed plus the index.
            val seed = (MersenneTwister.getSeedInt() xor 0xffff94ff.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val code = cursor.nextChar()
                val category = Utf8Category.kindOf(code)
                val table = ShortTable.table
                codes[index] = category.decodeValue(
                    (table[index % table.size].toInt() xor (seed + seed + index)) + category.encodeValue(code)
                )
                index++
            }
            String(codes, 0, index)
        }
        val tag = LegacyUtils.decodeString(
            "",
            (SaltSource.value() xor 0xffff8c5e.toInt()).toShort(),
        )
        // This is logged before the null check, so a null URI is logged as the text null.
        Logger3.log(tag, "$changeMessage$uri")
        val scheme = uri ?: return
        try {
            // Both accepted branches fall through to the same sync path.
            when (scheme.toString()) {
                AppUtils.decodeString(
                    "",
                    (XorShiftState.seedValue() xor 0xffff8892.toInt()).toShort(),
                ) -> Unit
                run {
                    val firstSeed = (MersenneTwister.getSeedInt() xor 0xffffbfba.toInt()).toShort().toInt()
                    val secondSeed = (MersenneTwister.getSeedInt() xor 0xffffd1d0.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val code = cursor.nextChar()
                        val category = Utf8Category.kindOf(code)
                        codes[index] = category.decodeValue(firstSeed + index + category.encodeValue(code) + secondSeed)
                        index++
                    }
                    String(codes, 0, index)
                } -> Unit
                else -> {
                    // Any other URI is logged at level 4 and returns without a sync.
                    Logger3.logWithLevel(
                        tag,
                        CryptoUtils.decodeShifted(
                            "",
                            (MaskSource.value() xor 0x5470).toShort(),
                            (MaskSource.value() xor 0x7505).toShort(),
                        ),
                        4,
                    )
                    return
                }
            }
            val syncMessage = run {
                val seed = (MersenneTwister.getSeedInt() xor 0xffffc548.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val code = cursor.nextChar()
                    val category = Utf8Category.kindOf(code)
                    codes[index] = category.decodeValue((seed xor index) + category.encodeValue(code))
                    index++
                }
                String(codes, 0, index)
            }
            Logger3.log(tag, syncMessage)
            // The key is read again on every change; a failure in the read or the sync is caught
            // below.
            syncer.syncNow(context, store.readKey(context), handler, scope)
            return
        } catch (t: Exception) {
            val failureMessage = run {
                val seed = (RandomBits.getSeed() xor 0x4da6).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val code = cursor.nextChar()
                    val category = Utf8Category.kindOf(code)
                    codes[index] = category.decodeValue(category.encodeValue(code) - (seed + seed + seed + index))
                    index++
                }
                String(codes, 0, index)
            }
            // The exception's message, which may be null, is appended to the prefix and logged at
            // level 4.
            Logger3.logWithLevel(tag, "$failureMessage${t.message}", 4)
        }
    }

    companion object {
        @JvmField
        val logTag: String = run {
            val seed = (RandomBits.getSeed() xor 0x72d5).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val code = cursor.nextChar()
                val category = Utf8Category.kindOf(code)
                codes[index] = category.decodeValue(category.encodeValue(code) - (seed xor index))
                index++
            }
            String(codes, 0, index)
        }
    }
}
