/*
 * Handles the result of a device-status request on behalf of MainActivity. onFailure logs the
 * error, stops filtering and the countdown timer, and closes dialogs before it may show a server
 * error. onResponse closes dialogs and the timer, copies six status counts into the activity, logs
 * them in one line and pushes them to updateCounts. The destroyed flag on the activity links the
 * two paths: onResponse sets it, and onFailure checks it.
 */
package app.util

import android.os.CountDownTimer
import com.zebra.mdna.dg.MainActivity
import java.lang.ref.WeakReference

class ConnectionCallback(activity: MainActivity) : ResponseListener {
    @JvmField
    val activity: MainActivity = activity

    /**
     * The error message is appended to a decoded prefix before logging, and the same decoded tag
     * serves both log lines here.
     */
    override fun onFailure(errorCode: Int, errorMsg: String) {
        val s = StringDecoder.decodeWithKey("", (SessionSeedSource.seed() xor 0xffffc98e.toInt()).toShort()) + errorMsg
        val tag = StringDecoder.decodeWithMask("", (StateSeedSource.seed() xor 0x198b).toShort())
        AppLog.log(tag, s, 0)
        // Clears the filtering flag so the activity no longer treats a request as in flight.
        activity.filtering = false
        if (activity.countDownTimer != null && activity.countDownTimer != null) {
            activity.countDownTimer!!.cancel()
        }
        // Dialogs are dismissed before the error is shown, so the server-error UI doesn't stack on
        // a progress dialog.
        activity.dismissAllDialogs()
        val str = AppUtils.decodeStringWithKey("", (SessionSeedSource.seed() xor 0xffffc0f5.toInt()).toShort()) + activity.destroyed
        AppLog.log(tag, str, 0)
        // onResponse sets destroyed to true, so a failure that arrives after a handled response
        // logs but shows no server error.
        if (!activity.destroyed) {
            activity.showServerError()
        }
    }

    /**
     * The tag is decoded once and reused for every log line in this method.
     */
    override fun onResponse(deviceStatusResponse: DeviceStatusReport) {
        val tag = TextDecoder.decodeWithKeys("", (AppSeedSource.seed() xor 0xffffe3ab.toInt()).toShort(), (AppSeedSource.seed() xor 0xffffb31e.toInt()).toShort())
        AppLog.log(tag, AppUtils.decodeString("", (KeySeedSource.seed() xor 0xffffe586.toInt()).toShort()), 0)
        // The field holds a strong reference to the activity, so get() here yields that same
        // activity. What the check below really guards against is Android's isDestroyed state.
        val mainActivity = WeakReference(activity).get()
        if (mainActivity == null || mainActivity.isDestroyed) {
            // Each code point of the message is decoded, reduced by key + index + offset, and
            // re-encoded. For example, at index 2 the shift is key + 2 + offset.
            val key = (StateSeedSource.seed() xor 0x5144).toShort()
            val offset = (StateSeedSource.seed() xor 0x224b).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val codec = CharCodec.of(codePoint)
                codes[index] = codec.encode(codec.decode(codePoint) - (key + index) - offset)
                index++
            }
            AppLog.log(tag, String(codes, 0, index), 0)
            return
        }
        mainActivity.dismissAllDialogs()
        // The timer is cancelled and then set to null, so later checks see that no countdown is
        // pending.
        if (mainActivity.countDownTimer != null) {
            val countDownTimer: CountDownTimer? = mainActivity.countDownTimer
            if (countDownTimer != null) {
                countDownTimer.cancel()
            }
            mainActivity.countDownTimer = null
        }
        // This marks that a response was handled; onFailure reads the flag to suppress its error
        // dialog.
        activity.destroyed = true
        // Each nullable count falls back to 0. For example, a null charging value stores scanCount
        // = 0 rather than leaving the old value.
        activity.scanCount = deviceStatusResponse.charging ?: 0
        activity.retryCount = deviceStatusResponse.notCharging ?: 0
        activity.attemptCount2 = deviceStatusResponse.notConnected ?: 0
        activity.viewMode = deviceStatusResponse.lowBattery ?: 0
        activity.retryCount3 = deviceStatusResponse.checkedOut ?: 0
        activity.pageIndex = deviceStatusResponse.idle ?: 0
        // The builder collects one log line: each count is preceded by its own decoded label, in
        // the order scan, retry, attempt, viewMode, retryCount3, pageIndex.
        val builder = StringBuilder()
        val key = (SystemSeedSource.seed() xor 0xffff8c16.toInt()).toShort()
        val step = (SystemSeedSource.seed() xor 0xffffa095.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = CharCodec.of(codePoint)
            val decoded = codec.decode(codePoint)
            val table = KeyTable.values
            // Each code point gains the KeyTable entry at index modulo table size, XORed with
            // 2*key + index*step. The modulo wraps the table, so with four entries, index 5 reuses
            // entry 1.
            codes[index] = codec.encode((table[index % table.size].toInt() xor (key + key + index * step)) + decoded)
            index++
        }
        builder.append(String(codes, 0, index)).append(activity.scanCount)
        val key2 = (AppSeedSource.seed() xor 0xffffaf89.toInt()).toShort()
        val codes2 = IntArray("".length)
        val cursor2 = CodePointCursor("")
        var index2 = 0
        while (cursor2.hasNext()) {
            val codePoint = cursor2.next()
            val codec = CharCodec.of(codePoint)
            // Here the shift is key2 XOR index. For example, at index 3 the decoded value gains
            // key2 xor 3.
            codes2[index2] = codec.encode((key2.toInt() xor index2) + codec.decode(codePoint))
            index2++
        }
        builder.append(String(codes2, 0, index2)).append(activity.retryCount)
            .append(TagDecoder.decodeWithSalt("", (DeviceSeedSource.seed() xor 0xe0f).toShort()))
            .append(activity.attemptCount2)
            .append(StringDecoder.decodeWithOffset("", (StateSeedSource.seed() xor 0x3043).toShort()))
            .append(activity.viewMode)
            .append(
                TextDecoder.decodeWithTable(
                    "",
                    (BuildSeedSource.seed() xor 0xffffd9e1.toInt()).toShort(),
                    (BuildSeedSource.seed() xor 0xffffa4a3.toInt()).toShort()
                )
            )
            .append(activity.retryCount3)
        val key3 = (BuildSeedSource.seed() xor 0xffff8320.toInt()).toShort()
        val offset3 = (BuildSeedSource.seed() xor 0xffffba4a.toInt()).toShort()
        val codes3 = IntArray("".length)
        val cursor3 = CodePointCursor("")
        var index3 = 0
        while (cursor3.hasNext()) {
            val codePoint = cursor3.next()
            val codec = CharCodec.of(codePoint)
            // The shift is key3 + index − offset3 per code point; the result becomes the label
            // before pageIndex.
            codes3[index3] = codec.encode(key3 + index3 + codec.decode(codePoint) - offset3)
            index3++
        }
        AppLog.log(tag, builder.append(String(codes3, 0, index3)).append(activity.pageIndex).toString(), 0)
        // The counts are passed from the activity fields just set, so the UI receives the
        // defaulted values rather than nulls.
        activity.updateCounts(
            activity.scanCount,
            activity.retryCount,
            activity.attemptCount2,
            activity.viewMode,
            activity.retryCount3,
            activity.pageIndex
        )
    }
}
