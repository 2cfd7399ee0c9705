/*
 * Checks network state in the background for a MainActivity that it holds only weakly, then acts
 * on the result. run stops early if the activity is gone or finishing. Otherwise it logs a message
 * and passes a callback to DeviceGuardianUtils.checkNetworkState. handleWifiResult logs the
 * connection flag, then starts location tracking when connected or shows an error dialog when not.
 * Each branch reads the weak reference again, because the activity may be released between the
 * check and the callback.
 */
package app.util

import com.zebra.mdna.dg.DeviceGuardianApp
import com.zebra.mdna.dg.MainActivity
import com.zebra.mdna.dg.R
import java.lang.ref.WeakReference

/**
 * Background task to check Wi-Fi connectivity
 */
class WifiCheckTask(activity: MainActivity) : Runnable {

    /**
     * The weak reference keeps this task from holding the activity alive, so every get() call can
     * return null.
     */
    val activityRef: WeakReference<MainActivity> = WeakReference(activity)

    override fun run() {
        val activity = activityRef.get()
        // Once the activity is released or finishing, nothing happens, not even logging.
        if (activity == null || activity.isFinishing) return

        // Each log code point is shifted back by the key plus its position index.
        val key = (SaltProvider.value() xor 0xFFFFD88B.toInt()).toShort()
        val chars = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val category = Utf8Category.kindOf(codePoint)
            chars[i] = category.decodeValue(category.encodeValue(codePoint) - (key + i))
            i++
        }
        Logger.log(
            String(chars, 0, i),
            KeyedDecoder.decode("", (RandomBits.getSeed() xor 0x4AAD).toShort(), (RandomBits.getSeed() xor 0x4350).toShort()),
            0
        )
        // The callback receives this task rather than the activity, so the activity is looked up
        // again when the result arrives.
        DeviceGuardianUtils.checkNetworkState(DeviceGuardianApp.appContext()) { connected ->
            handleWifiResult(this, connected)
        }
    }

    companion object {

        @JvmStatic
        fun handleWifiResult(task: WifiCheckTask, connected: Boolean) {
            val builder = StringBuilder()
            val prefixKey = (MersenneTwister.getSeedInt() xor 0xFFFF8B1F.toInt()).toShort()
            val prefixChars = IntArray("".length)
            val prefixReader = CodePointReader("")
            var prefixIndex = 0
            while (prefixReader.hasMore()) {
                val codePoint = prefixReader.nextCodePoint()
                val category = Utf8Category.kindOf(codePoint)
                // Each prefix code point is shifted by the key XORed with its index.
                prefixChars[prefixIndex] = category.decodeValue((prefixKey.toInt() xor prefixIndex) + category.encodeValue(codePoint))
                prefixIndex++
            }
            // The message is the prefix followed by the flag, so it ends in "true" or "false".
            val message = builder.append(String(prefixChars, 0, prefixIndex)).append(connected).toString()

            val tagKey = (MaskProvider.value() xor 0xFFFFEED5.toInt()).toShort()
            val tagChars = IntArray("".length)
            val tagReader = CodePointReader("")
            var tagIndex = 0
            while (tagReader.hasMore()) {
                val codePoint = tagReader.nextCodePoint()
                val category = Utf8Category.kindOf(codePoint)
                // Each tag code point is shifted back by three times the key plus its index.
                tagChars[tagIndex] = category.decodeValue(category.encodeValue(codePoint) - (tagKey + tagKey + tagKey + tagIndex))
                tagIndex++
            }
            Logger.d(String(tagChars, 0, tagIndex), message)

            if (connected) {
                val activity = task.activityRef.get()
                // If the activity has been released, a connected result starts nothing.
                activity?.startLocationTracking()
            } else {
                val activity = task.activityRef.get()
                if (activity != null) {
                    // Both dialog texts come from the application context's string resources, not
                    // from the activity.
                    MainActivity.showErrorDialog(
                            activity,
                            DeviceGuardianApp.appContext().getString(R.string.details_wifi_not_connected),
                            DeviceGuardianApp.appContext().getString(R.string.wifi_error_desc)
                    )
                }
            }
        }
    }
}
