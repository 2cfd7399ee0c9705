/*
 * Boolean callback that logs its progress and may report check-in/check-out data. It first builds
 * a log tag. When mode is 9999 it logs one message and stops. Otherwise it logs a second message.
 * If FirebaseSessionManager finds apps for the application context, it logs a third message, then
 * calls TrackingService and DataUploadReceiver in that order.
 */
package app.util

import android.content.Context
import com.zebra.mdna.dg.AdminLoginActivity
import com.zebra.mdna.dg.DataUploadReceiver
import com.zebra.mdna.dg.DeviceGuardianApp
import com.zebra.mdna.dg.TrackingService

class CheckInOutReporter(
    @JvmField val mode: Int,
    @JvmField val context: Context
) : BoolCallback2 {
    override fun onResult(result: Boolean) {
        // Log strings are decoded code point by code point at runtime.
        val tagXor = (KeyAnchor.get() xor 0xffffb639.toInt()).toShort().toInt()
        // The offset added at position i is (i * tagStep) xor tagXor, because multiplication binds
        // tighter than the infix xor. At i = 0 it is just tagXor.
        val tagStep = (KeyAnchor.get() xor 0xffffe4a6.toInt()).toShort().toInt()
        // The buffer holds one slot per char. That is at least the number of code points, so
        // tagLength stays in bounds, and only the filled part becomes the string.
        val tagChars = IntArray("".length)
        val tagReader = CodePointReader("")
        var tagLength = 0
        while (tagReader.hasNext()) {
            val codePoint = tagReader.next()
            val codec = CharCodec.of(codePoint)
            tagChars[tagLength] = codec.fromIndex((tagLength * tagStep xor tagXor) + codec.toIndex(codePoint))
            tagLength++
        }
        val logTag = String(tagChars, 0, tagLength)
        // Mode 9999 logs its own message and returns, skipping both the main message and any
        // reporting.
        if (mode == 9999) {
            val earlyBase = (KeyBase.get() xor 0x4356).toShort().toInt()
            val earlyOffset = (KeyBase.get() xor 0x5c25).toShort().toInt()
            val earlyChars = IntArray("".length)
            val earlyReader = CodePointReader("")
            var earlyLength = 0
            while (earlyReader.hasNext()) {
                val codePoint = earlyReader.next()
                val codec = CharCodec.of(codePoint)
                // The offset at position i is earlyBase + i - earlyOffset, so it grows by one for
                // each code point.
                earlyChars[earlyLength] = codec.fromIndex(earlyBase + earlyLength + codec.toIndex(codePoint) - earlyOffset)
                earlyLength++
            }
            AppLog.log(logTag, String(earlyChars, 0, earlyLength))
            return
        }
        val mainBase = (KeyOffset.get() xor 0x654d).toShort().toInt()
        val mainOffset = (KeyOffset.get() xor 0x2a44).toShort().toInt()
        val mainChars = IntArray("".length)
        val mainReader = CodePointReader("")
        var mainLength = 0
        while (mainReader.hasNext()) {
            val codePoint = mainReader.next()
            val codec = CharCodec.of(codePoint)
            // Each code point is lowered by mainBase + i + mainOffset. At i = 2 that is mainBase +
            // 2 + mainOffset.
            mainChars[mainLength] = codec.fromIndex(codec.toIndex(codePoint) - (mainBase + mainLength) - mainOffset)
            mainLength++
        }
        AppLog.log(logTag, String(mainChars, 0, mainLength))
        // Reporting and upload happen only when this check is true. Otherwise the method ends
        // after the main log line.
        if (FirebaseSessionManager.hasFirebaseApps(DeviceGuardianApp.getAppContext())) {
            val reportBase = (KeyMask.get() xor 0xfffffc66.toInt()).toShort().toInt()
            val reportStep = (KeyMask.get() xor 0xffffe1e7.toInt()).toShort().toInt()
            val reportChars = IntArray("".length)
            val reportReader = CodePointReader("")
            var reportLength = 0
            while (reportReader.hasNext()) {
                val codePoint = reportReader.next()
                val codec = CharCodec.of(codePoint)
                val index = codec.toIndex(codePoint)
                val table = CipherTable.keys
                // Since xor binds looser than + and *, the subtracted amount is table[i % size]
                // xor (i * reportStep + reportBase). The table cycles, so messages longer than the
                // table still decode, but the table must not be empty.
                reportChars[reportLength] = codec.fromIndex(index - (table[reportLength % table.size].toInt() xor reportLength * reportStep + reportBase))
                reportLength++
            }
            AppLog.log(logTag, String(reportChars, 0, reportLength))
            // The flag is true only when result is false and the signed-in role is not 0. For
            // example, result true sends false whatever the role.
            TrackingService.reportCheckInOutData(context, !result && AdminLoginActivity.getSignedInUserRole() != 0)
            // The upload is sent with true in every case, and only after the tracking report.
            DataUploadReceiver.sendCheckinCheckoutToDLRCloud(context, true)
        }
    }
}
