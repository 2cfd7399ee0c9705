/*
 * Handles menu item clicks by opening a device screen for the device DeviceManager reports as
 * current. Both launch paths fill a Bundle with a MODEL_SERIAL identifier plus keys and values
 * built at runtime by per-character shift loops. They then start the target activity through
 * ActivityLauncher with the application context. A click does nothing when no device is current or
 * the id matches no branch.
 */
package app.util

import android.os.Bundle
import android.view.MenuItem
import com.zebra.mdna.dg.DeviceDetailsActivity
import com.zebra.mdna.dg.MainActivity
import com.zebra.mdna.dg.ui.proximity.ProximityActivity
import java.util.Locale

// String literals are stored encoded and decoded at runtime.
class MenuItemHandler(val activity: MainActivity) : MenuItem.OnMenuItemClickListener {

    /**
     * Always returns true, so every click counts as handled, even one that launched nothing.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val currentDevice: DeviceInfo2? = DeviceManager.getInstance().getCurrentDevice()
        if (currentDevice != null) {
            when (item.itemId) {
                // Ids 2 and 1 open the same details screen and differ only in whether the extra
                // true flag is written.
                2 -> launchDeviceDetails(currentDevice, true)
                1 -> launchDeviceDetails(currentDevice, false)
                4 -> launchProximity(currentDevice)
                else -> {}
            }
        }
        return true
    }

    private fun launchProximity(currentDevice: DeviceInfo2) {
        val tag = TextUnmasker.unmask("", (MaskSeed.value() xor 0x79c5).toShort())
        val messageSalt = (MaskSeed.value() xor 0x1a49).toShort().toInt()
        val messageStep = (MaskSeed.value() xor 0x5929).toShort().toInt()
        val messageCodes = IntArray("".length)
        val messageReader = CodePointReader("")
        var messageLength = 0
        while (messageReader.hasMore()) {
            val codePoint = messageReader.nextCodePoint()
            val mapper = CharCodec.forCodePoint(codePoint)
            // Each code point drops by (i*messageStep) xor messageSalt; e.g. step 2 and salt 1 at
            // index 3 give 6 xor 1 = 7.
            messageCodes[messageLength] = mapper.encode(mapper.decode(codePoint) - ((messageLength * messageStep) xor messageSalt))
            messageLength++
        }
        AppLog.log(tag, String(messageCodes, 0, messageLength))
        val bundle = Bundle()
        // The model is upper-cased in the device's default locale, then joined to the serial with
        // an underscore; e.g. model ab1 and serial X9 give AB1_X9. The result can vary with the
        // locale.
        bundle.putString(StringUnmasker.unmask("", (KeySeed.value() xor 0xfffffb9a.toInt()).toShort()), "${currentDevice.getModel().uppercase(Locale.getDefault())}_${currentDevice.getSerialNumber()}")
        val keyShift = (OffsetSeed.value() xor 0x2c34).toShort().toInt()
        val keyCodes = IntArray("".length)
        val keyReader = CodePointReader("")
        var keyLength = 0
        while (keyReader.hasMore()) {
            val codePoint = keyReader.nextCodePoint()
            val mapper = CharCodec.forCodePoint(codePoint)
            val decoded = mapper.decode(codePoint)
            val table = DecodeTable.KEYS
            // Key code points gain KEYS[i % KEYS.size] xor (2*keyShift + i), so the table repeats
            // over longer strings.
            keyCodes[keyLength] = mapper.encode((table[keyLength % table.size].toInt() xor (keyShift + keyShift + keyLength)) + decoded)
            keyLength++
        }
        val key = String(keyCodes, 0, keyLength)
        val valueShift = (KeySeed.value() xor 0xffffa4c0.toInt()).toShort().toInt()
        val valueCodes = IntArray("".length)
        val valueReader = CodePointReader("")
        var valueLength = 0
        while (valueReader.hasMore()) {
            val codePoint = valueReader.nextCodePoint()
            val mapper = CharCodec.forCodePoint(codePoint)
            // Each value code point gains three times valueShift plus its index; e.g. a shift of 2
            // moves index 4 up by 10.
            valueCodes[valueLength] = mapper.encode(valueShift + valueShift + valueShift + valueLength + mapper.decode(codePoint))
            valueLength++
        }
        bundle.putString(key, String(valueCodes, 0, valueLength))
        ActivityLauncher.Companion.launchActivity(activity.applicationContext, ProximityActivity::class.java, 268435456, bundle)
    }

    private fun launchDeviceDetails(currentDevice: DeviceInfo2, isAppMgmtLaunch: Boolean) {
        val bundle = Bundle()
        // The identifier has the same MODEL_SERIAL form as in launchProximity, so both screens get
        // the device in one format.
        bundle.putString(StringUnmasker.reveal("", (CipherSeed.value() xor 0xffffe216.toInt()).toShort()), "${currentDevice.getModel().uppercase(Locale.getDefault())}_${currentDevice.getSerialNumber()}")
        // The activity's isLaunchedFromHome result is passed on under a runtime-built key.
        val launchedFromHome = activity.isLaunchedFromHome()
        val homeSalt = (MaskSeed.value() xor 0x6854).toShort().toInt()
        val homeStep = (MaskSeed.value() xor 0x558d).toShort().toInt()
        val homeCodes = IntArray("".length)
        val homeReader = CodePointReader("")
        var homeLength = 0
        while (homeReader.hasMore()) {
            val codePoint = homeReader.nextCodePoint()
            val mapper = CharCodec.forCodePoint(codePoint)
            // Each code point gains (i*homeStep) xor homeSalt, adding where launchProximity's
            // message loop subtracts.
            homeCodes[homeLength] = mapper.encode(((homeLength * homeStep) xor homeSalt) + mapper.decode(codePoint))
            homeLength++
        }
        bundle.putBoolean(String(homeCodes, 0, homeLength), launchedFromHome)
        // The flag is written only when isAppMgmtLaunch is true. Otherwise the key is absent
        // rather than false.
        if (isAppMgmtLaunch) {
            val flagShift = (TweakSeed.value() xor 0xffff920e.toInt()).toShort().toInt()
            val flagOffset = (TweakSeed.value() xor 0xffffe77b.toInt()).toShort().toInt()
            val flagCodes = IntArray("".length)
            val flagReader = CodePointReader("")
            var flagLength = 0
            while (flagReader.hasMore()) {
                val codePoint = flagReader.nextCodePoint()
                val mapper = CharCodec.forCodePoint(codePoint)
                // Each code point moves by flagShift + i - flagOffset; e.g. shift 5 and offset 7
                // move index 1 down by 1.
                flagCodes[flagLength] = mapper.encode(flagShift + flagLength + mapper.decode(codePoint) - flagOffset)
                flagLength++
            }
            bundle.putBoolean(String(flagCodes, 0, flagLength), true)
        }
        // A fixed key and value pair, both built at runtime from separate seed values, completes
        // the bundle.
        bundle.putString(
            StringDecoder.decode("", (NonceSeed.value() xor 0xffffb705.toInt()).toShort(), (NonceSeed.value() xor 0xffffa1c3.toInt()).toShort()),
            LiteralDecoder.decode("", (NonceSeed.value() xor 0xffffa83a.toInt()).toShort(), (NonceSeed.value() xor 0xffffb0ce.toInt()).toShort())
        )
        // This uses the same launcher call and integer argument as launchProximity; only the
        // target class and bundle contents differ.
        ActivityLauncher.Companion.launchActivity(activity.applicationContext, DeviceDetailsActivity::class.java, 268435456, bundle)
    }
}
