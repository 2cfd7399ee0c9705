/*
 * Handles the outcome of a device status refresh. On success it logs the message and a formatted
 * status line, then runs the callback's prepare step. On failure it logs the error, then passes
 * error texts from ErrorMessages2 to the callback. Log text and format patterns are decoded from
 * code-point streams at run time.
 */
package app.util

import com.zebra.mdna.dg.DeviceGuardianApp
import com.zebra.mdna.dg.R

/**
 * refreshId only appears in log text. deviceName is logged shortened by lastThreeChars and is
 * passed whole to runPrepare along with tag.
 */
class StatusResultCallback(
    private val deviceName: String,
    private val refreshId: Int,
    private val callback: RefreshCallback,
    private val tag: String
) : StatusCallback<String> {

    override fun onSuccess(message: String?) {
        val prefixKey = (XorSeed.value() xor 0xffffa159.toInt()).toShort()
        val prefixCodes = IntArray("".length)
        val prefixReader = CodePointReader("")
        var prefixIndex = 0
        while (prefixReader.hasMore()) {
            val codePoint = prefixReader.nextCodePoint()
            val shifter = GlyphShifter.of(codePoint)
            // The key is XORed with the position, so each character is shifted back by a different
            // amount.
            prefixCodes[prefixIndex] = shifter.fromOffset(shifter.toOffset(codePoint) - (prefixKey.toInt() xor prefixIndex))
            prefixIndex++
        }
        // A null message is concatenated as the text null rather than failing.
        val text = String(prefixCodes, 0, prefixIndex) + message
        val logTag = PairKeyDecoder.decode("", (MaskSeed.value() xor 0xffffab09.toInt()).toShort(),
            (MaskSeed.value() xor 0xfffff802.toInt()).toShort())
        Logger.debug(logTag, text)
        val formatOffset = (RotationSeed.value() xor 0x77ef).toShort()
        val formatBase = (RotationSeed.value() xor 0x3633).toShort()
        val formatCodes = IntArray("".length)
        val formatReader = CodePointReader("")
        var formatIndex = 0
        while (formatReader.hasMore()) {
            val codePoint = formatReader.nextCodePoint()
            val shifter = GlyphShifter.of(codePoint)
            formatCodes[formatIndex] = shifter.fromOffset(shifter.toOffset(codePoint) - (formatOffset + formatIndex) + formatBase)
            formatIndex++
        }
        // The decoded pattern receives the shortened device name first and refreshId second.
        val status = String.format(String(formatCodes, 0, formatIndex), DeviceGuardianUtils.lastThreeChars(deviceName), refreshId)
        Logger.log(logTag, status, 2)
        RefreshCallback.runPrepare(callback, deviceName, tag)
    }

    override fun onFailure(errorCode: Int, errorMsg: String?) {
        val formatKey = (PivotSeed.value() xor 0x5eee).toShort()
        val formatCodes = IntArray("".length)
        val formatReader = CodePointReader("")
        var formatIndex = 0
        while (formatReader.hasMore()) {
            val codePoint = formatReader.nextCodePoint()
            val shifter = GlyphShifter.of(codePoint)
            formatCodes[formatIndex] = shifter.fromOffset(shifter.toOffset(codePoint) - (formatKey + formatIndex))
            formatIndex++
        }
        // The argument order differs from onSuccess: refreshId, shortened name, errorCode, then
        // errorMsg.
        val failure = String.format(String(formatCodes, 0, formatIndex), refreshId,
            DeviceGuardianUtils.lastThreeChars(deviceName), errorCode, errorMsg)
        Logger.log(
            PairKeyDecoder.unmask("", (ShiftSeed.value() xor 0xffffaa1a.toInt()).toShort(),
                (ShiftSeed.value() xor 0xfffff1b6.toInt()).toShort()),
            failure,
            2
        )
        val resolver = ErrorMessages2()
        // The not-updated string resource is the fallback title handed to buildErrorTexts.
        val fallbackTitle = DeviceGuardianApp.appContext().getString(R.string.device_status_not_updated)
        val title = resolver.buildErrorTexts(errorCode, fallbackTitle)
        // The first and second returned texts are relayed, so buildErrorTexts must return at least
        // two entries.
        RefreshCallback.relayStatus(callback, errorCode, title[0], title[1])
    }
}
