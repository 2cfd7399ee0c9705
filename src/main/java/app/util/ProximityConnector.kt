/*
 * Starts a connection for a device and reacts to its outcome. requestConnection logs the request,
 * shows a progress dialog and sends a DeviceStateInfo through DeviceClient. It passes this
 * connector inside a StatusResultCallback. As a RefreshCallback, prepareAndStart closes the
 * progress dialog and opens ProximityActivity with the device id and detail. sendStatus instead
 * closes the progress dialog and shows an alert with the given title and message. The activity
 * field is the context for dialogs, strings and the launch.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zebra.mdna.dg.R
import com.zebra.mdna.dg.model.Device
import com.zebra.mdna.dg.ui.proximity.ProximityActivity

class ProximityConnector(activity: Activity) : RefreshCallback {
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decodeWithKey("", (AppSeedSource.seed() xor 0xffffc153.toInt()).toShort())
    }

    @JvmField
    val activity: Activity = activity

    /**
     * The first log line formats only the last three characters of deviceId together with state,
     * rather than the full id.
     */
    fun requestConnection(deviceId: String, state: Int, device: Device, detail: String) {
        val string: String = String.format(
            FormatDecoder.decodeWithOffset("", (AppSeedSource.seed() xor 0xffff8d4a.toInt()).toShort(),
            (AppSeedSource.seed() xor 0xffffabcb.toInt()).toShort()),
            DeviceGuardianUtils.lastThreeChars(deviceId), state)
        val key = (SessionSeedSource.seed() xor 0xfffff861.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = CharCodec.of(codePoint)
            // Each tag code point is lowered by 2*key + index and re-encoded. For example, at
            // index 1 the shift is 2*key + 1.
            codes[index] = codec.encode(codec.decode(codePoint) - (key + key + index))
            index++
        }
        val tag = String(codes, 0, index)
        AppLog.write(tag, string, 2)
        val builder = StringBuilder()
        val key2 = (StateSeedSource.seed() xor 0x22).toShort()
        val codes2 = IntArray("".length)
        val cursor2 = CodePointCursor("")
        var index2 = 0
        while (cursor2.hasNext()) {
            val codePoint = cursor2.next()
            val codec = CharCodec.of(codePoint)
            // The label is shifted up by 2*key2 + index per code point, then the state is appended
            // for the debug line.
            codes2[index2] = codec.encode(key2 + key2 + index2 + codec.decode(codePoint))
            index2++
        }
        AppLog.debug(tag, builder.append(String(codes2, 0, index2)).append(state).toString())
        // The progress dialog opened here stays up until prepareAndStart or sendStatus dismisses
        // it.
        DeviceGuardianUtils.showProgress(activity, activity.getString(R.string.please_wait),
            activity.getString(R.string.connecting))
        val deviceStateInfo: DeviceStateInfo
        // The only difference between the branches is the fourth argument: state 2 sends -1, and
        // any other state sends 0. Both record the wall-clock time and the ClockSource timestamp.
        if (state == 2) {
            deviceStateInfo = DeviceStateInfo(deviceId, DeviceInfoCollector.getContentString(activity),
                state, -1, System.currentTimeMillis(), detail, "",
                ClockSource.instance.currentTimestamp()
            )
        } else {
            deviceStateInfo = DeviceStateInfo(deviceId, DeviceInfoCollector.getContentString(activity),
                state, 0, System.currentTimeMillis(), detail, "",
                ClockSource.instance.currentTimestamp()
            )
        }
        // A new DeviceClient is created for each request, and this connector travels inside the
        // result callback together with deviceId, state and detail.
        DeviceClient().updateDeviceState2(deviceStateInfo, StatusResultCallback(deviceId, state, this, detail), 2)
    }

    /**
     * The progress dialog is dismissed before the proximity screen starts, so no dialog is left
     * over the departing activity.
     */
    override fun prepareAndStart(deviceId: String, detail: String) {
        DeviceGuardianUtils.dismissProgress(activity)
        AppLog.debug(FormatDecoder.decodeWithKeys("", (ConfigSeedSource.seed() xor 0xffffce40.toInt()).toShort(), (ConfigSeedSource.seed() xor 0xffffe39c.toInt()).toShort()), TagDecoder.decodeText("", (SystemSeedSource.seed() xor 0xffff8647.toInt()).toShort()))
        launchProximityScreen(deviceId, detail)
    }

    /**
     * Builds one log line: a decoded label, the code, a second label and the message. Then it
     * swaps the progress dialog for an alert.
     */
    override fun sendStatus(code: Int, title: String, message: String) {
        val builder = StringBuilder()
        val key = (DeviceSeedSource.seed() xor 0x6077).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = CharCodec.of(codePoint)
            val decoded = codec.decode(codePoint)
            val table = KeyTable.values
            // Same wrapped KeyTable scheme as elsewhere: the entry at index modulo table size is
            // XORed with 2*key + index and added to the decoded value.
            codes[index] = codec.encode((table[index % table.size].toInt() xor (key + key + index)) + decoded)
            index++
        }
        val string = builder.append(String(codes, 0, index)).append(code)
            .append(NoteDecoder.decodeText("", (AppSeedSource.seed() xor 0xffff8af8.toInt()).toShort())).append(message)
            .toString()
        val tag = TextDecoder.decodeWithKeys("", (SystemSeedSource.seed() xor 0xffffc10e.toInt()).toShort(), (SystemSeedSource.seed() xor 0xffffa2cc.toInt()).toShort())
        AppLog.write(tag, string, 2)
        DeviceGuardianUtils.dismissProgress(activity)
        AppLog.debug(tag, AppUtils.decodeString("", (StateSeedSource.seed() xor 0xed4).toShort()))
        DeviceGuardianUtils.showAlertDialog(activity, title, message)
    }

    /**
     * Passes deviceId and detail to ProximityActivity under two decoded bundle keys. The first log
     * line's tag comes from lowering each code point by 3*key + index.
     */
    private fun launchProximityScreen(deviceId: String, detail: String) {
        val key = (AppSeedSource.seed() xor 0xffffbb75.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = CharCodec.of(codePoint)
            codes[index] = codec.encode(codec.decode(codePoint) - (key + key + key + index))
            index++
        }
        AppLog.debug(String(codes, 0, index), StringDecoder.decodeWithOffset("", (DeviceSeedSource.seed() xor 0x5559).toShort()))
        val bundle = Bundle()
        bundle.putString(TextDecoder.decodeWithTable("", (SystemSeedSource.seed() xor 0xffff98fa.toInt()).toShort(), (SystemSeedSource.seed() xor 0xffffe041.toInt()).toShort()), deviceId)
        val key2 = (SystemSeedSource.seed() xor 0xffffd366.toInt()).toShort()
        val offset = (SystemSeedSource.seed() xor 0xffff8c65.toInt()).toShort()
        val codes2 = IntArray("".length)
        val cursor2 = CodePointCursor("")
        var index2 = 0
        while (cursor2.hasNext()) {
            val codePoint = cursor2.next()
            val codec = CharCodec.of(codePoint)
            // The second bundle key shifts each code point by key2 + index − offset.
            codes2[index2] = codec.encode(key2 + index2 + codec.decode(codePoint) - offset)
            index2++
        }
        bundle.putString(String(codes2, 0, index2), detail)
        // FLAG_ACTIVITY_NEW_TASK lets the launch proceed through the launcher helper with this
        // activity as context.
        ActivityLauncher.instance.launchActivity(activity, ProximityActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK, bundle)
    }
}
