/*
 * Handles a tap on a device entry by checking network state and, only when connected, opening
 * DeviceDetailsActivity for that device. onClick passes the application context to
 * DeviceGuardianUtils.checkNetworkState, whose callback hands the connectivity flag to
 * launchDetails. launchDetails first logs the flag under a tag built at runtime. When connected,
 * it logs the device state, fills a Bundle with a model_serial id, the activity's
 * launched-from-home flag and a source entry, and asks ActivityLauncher to start the screen.
 * Bundle keys and log text come from decoder helpers and code point loops.
 */
package app.util

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zebra.mdna.dg.DeviceDetailsActivity
import com.zebra.mdna.dg.MainActivity
import java.util.Locale

/**
 * activity supplies the contexts and the launched-from-home flag; callback is the device whose
 * state, model and serial are read when the launch happens.
 */
class LaunchClickListener(val activity: MainActivity, val callback: BtDevice) : View.OnClickListener {

    override fun onClick(view: View) {
        // launchDetails runs inside the callback, so whether and when anything opens depends on
        // checkNetworkState invoking it.
        DeviceGuardianUtils.checkNetworkState(activity.applicationContext) { isConnected ->
            launchDetails(callback, activity, isConnected)
        }
    }

    companion object {
        private fun launchDetails(callback: BtDevice, activity: MainActivity, isConnected: Boolean) {
            val message = SingleKeyDecoder.decode("", (XorShiftState.seedValue() xor 0xffffde62.toInt()).toShort()) + isConnected
            // Text is kept scrambled and rebuilt code point by code point at runtime
            val tagKey = (SeedProvider.seedValue() xor 0xffffbbb1.toInt()).toShort().toInt()
            val tagCodes = IntArray("".length)
            val tagReader = CodePointReader("")
            var tagLength = 0
            while (tagReader.hasNext()) {
                val code = tagReader.next()
                val mapper = GlyphMapper.forCode(code)
                // The tag shift subtracts three times tagKey plus the index; for example, tagKey 2
                // at index 1 subtracts 7.
                tagCodes[tagLength] = mapper.fromValue(mapper.toValue(code) - (tagKey + tagKey + tagKey + tagLength))
                tagLength++
            }
            val TAG = String(tagCodes, 0, tagLength)
            DebugLog.write(TAG, message)
            // When not connected, only the first log line is written and no activity is started.
            if (isConnected) {
                val prefixKey = (SaltSeed.seedValue() xor 0xffff8f92.toInt()).toShort().toInt()
                val prefixCodes = IntArray("".length)
                val prefixReader = CodePointReader("")
                var prefixLength = 0
                while (prefixReader.hasNext()) {
                    val code = prefixReader.next()
                    val mapper = GlyphMapper.forCode(code)
                    // The prefix uses a single subtraction of prefixKey plus the index for each
                    // code point.
                    prefixCodes[prefixLength] = mapper.fromValue(mapper.toValue(code) - (prefixKey + prefixLength))
                    prefixLength++
                }
                val prefix = String(prefixCodes, 0, prefixLength)
                val suffixKey = (SeedProvider.seedValue() xor 0xffffcbd8.toInt()).toShort().toInt()
                val suffixStep = (SeedProvider.seedValue() xor 0xffffe4fc.toInt()).toShort().toInt()
                val suffixCodes = IntArray("".length)
                val suffixReader = CodePointReader("")
                var suffixLength = 0
                while (suffixReader.hasNext()) {
                    val code = suffixReader.next()
                    val mapper = GlyphMapper.forCode(code)
                    // The suffix adds rather than subtracts; for example, at index 2 with step 3
                    // and key 1, (2*3) xor 1 = 7 is added.
                    suffixCodes[suffixLength] = mapper.fromValue(((suffixLength * suffixStep) xor suffixKey) + mapper.toValue(code))
                    suffixLength++
                }
                // The log line places the connectivity flag between the rebuilt prefix and suffix.
                DebugLog.write(TAG, "$prefix$isConnected${String(suffixCodes, 0, suffixLength)}")
                DebugLog.write(
                    TAG,
                    DualKeyDecoder.decodeStepped(
                        "",
                        (NoiseSeed.seedValue() xor 0xffffac8c.toInt()).toShort(),
                        (NoiseSeed.seedValue() xor 0xffff90de.toInt()).toShort()
                    ) + callback.getDeviceState()
                )
                val extras = Bundle()
                // For example, model "tc52" with serial "123" gives "TC52_123". Uppercasing
                // follows the default locale, so the id can differ between device locales.
                val deviceId = callback.getModel().uppercase(Locale.getDefault()) + "_" + callback.getSerialNumber()
                extras.putString(
                    DualKeyDecoder.decodeOffset(
                        "",
                        (OffsetSeed.seedValue() xor 0xffffab35.toInt()).toShort(),
                        (OffsetSeed.seedValue() xor 0xffffcc9d.toInt()).toShort()
                    ),
                    deviceId
                )
                // The flag is read at click time, so the details screen gets the activity's
                // current value.
                val launchedFromHome = activity.isLaunchedFromHome()
                extras.putBoolean(
                    MixedDecoder.decode(
                        "",
                        (RandomBits.getSeed() xor 0x3de5).toShort(),
                        (RandomBits.getSeed() xor 0x7b7).toShort()
                    ),
                    launchedFromHome
                )
                val sourceKeyName = CompactDecoder.decode("", (XorShiftState.seedValue() xor 0xffffc5f8.toInt()).toShort())
                val valueKey = (OffsetSeed.seedValue() xor 0xfffff5f3.toInt()).toShort().toInt()
                val valueCodes = IntArray("".length)
                val valueReader = CodePointReader("")
                var valueLength = 0
                while (valueReader.hasNext()) {
                    val code = valueReader.next()
                    val mapper = GlyphMapper.forCode(code)
                    // Each code point is shifted up by twice valueKey plus its index.
                    valueCodes[valueLength] = mapper.fromValue(valueKey + valueKey + valueLength + mapper.toValue(code))
                    valueLength++
                }
                extras.putString(sourceKeyName, String(valueCodes, 0, valueLength))
                // The application context is passed here, and starting an activity from a
                // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                ActivityLauncher.instance.launchActivity(
                    activity.applicationContext,
                    DeviceDetailsActivity::class.java,
                    Intent.FLAG_ACTIVITY_NEW_TASK,
                    extras
                )
            }
        }
    }
}
