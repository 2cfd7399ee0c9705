/*
 * Opens the device details screen for a device picked in the main activity. As a one-argument
 * function it can be passed wherever a Device callback is expected. invoke forwards to
 * openDetails, which puts a model-plus-serial label and a second key built at run time into a
 * Bundle, then starts DeviceDetailsActivity in a new task through ActivityLauncher.
 */
package app.util

import android.content.Intent
import android.os.Bundle
import com.zebra.mdna.dg.DeviceDetailsActivity
import com.zebra.mdna.dg.MainActivity
import com.zebra.mdna.dg.model.Device

internal class DeviceDetailsLauncher(val activity: MainActivity) : Function1<Device?, kotlin.Unit> {

    /**
     * A null device throws NullPointerException here rather than being skipped.
     */
    override fun invoke(device: Device?) {
        openDetails(device!!)
    }

    fun openDetails(device: Device) {
        val deviceModel = device.modelNumber + "" + device.serialNumber
        val bundle = Bundle()
        bundle.putString(
            StringCipher.decode("", (KeyOffset.get() xor 0xffffdfde.toInt()).toShort(), (KeyOffset.get() xor 0xffff822a.toInt()).toShort()),
            deviceModel
        )
        // The second bundle key is rebuilt at run time: each code point is shifted through its
        // CharCodec by keyBase plus its index minus keyShift.
        val keyBase = (KeyPart.get() xor 0xffffd857.toInt()).toShort()
        val keyShift = (KeyPart.get() xor 0xffffbcce.toInt()).toShort()
        val keyChars = IntArray("".length)
        val keyReader = CodePointReader("")
        var keyLength = 0
        while (keyReader.hasNext()) {
            val c = keyReader.next()
            val mapper = CharCodec.of(c)
            keyChars[keyLength] = mapper.fromCode(keyBase + keyLength + mapper.toCode(c) - keyShift)
            keyLength++
        }
        bundle.putString(String(keyChars, 0, keyLength), "")
        ActivityLauncher.Companion.launchActivity(
            activity.applicationContext,
            DeviceDetailsActivity::class.java as Class<*>,
            Intent.FLAG_ACTIVITY_NEW_TASK,
            bundle)
    }
}
