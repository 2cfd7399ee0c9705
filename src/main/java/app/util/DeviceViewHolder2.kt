/*
 * Binds one Device to a list row: it fills the name, battery, access point, connection status and
 * user id views, and picks icons and colors from the connection state, device mode, battery level
 * and charging flag. bind works out the mode once and reuses it to decide whether the find button
 * is shown. A click on find runs onFindClicked in the companion. That handler either reports a
 * status through the DeviceEventListener, requests an update at once, or opens a confirmation
 * dialog whose positive button calls onFindConfirmed. connectionId decides whether a disconnected
 * device may still be searched for.
 */
package app.util

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zebra.mdna.dg.R
import com.zebra.mdna.dg.model.Device

/**
 * Holds the row view, the connection id that the find flow tests with isDeviceType, and the
 * listener that receives status messages and device update requests.
 */
class DeviceViewHolder2(val rootView: View, val connectionId: String, val actions: DeviceEventListener) : BaseHolder(rootView) {

    /**
     * Sets the row's views from the device. Branches for unknown connection states or battery
     * levels set nothing, so those views keep whatever an earlier bind left in them.
     */
    override fun bind(device: Device) {
        val context = rootView.context

        // The run block returns the device mode, so it is computed once here and reused for the
        // find button below.
        val mode = rootView.findViewById<TextView>(ViewIds2.deviceName).run {
            // Fills the device_serial_string resource with the model number, the value returned by
            // TextDecoder and the serial number, in that order.
            val deviceName = String.format(
                this@DeviceViewHolder2.rootView.resources.getString(R.string.device_serial_string),
                device.modelNumber,
                TextDecoder.decode("", (FormatKey.value() xor 0xffff89b9.toInt()).toShort()),
                device.serialNumber
            )
            text = deviceName

            val mode = DeviceGuardianUtils.getDeviceMode(device)

            // The start icon is chosen by connection state first and mode second. State 1 uses the
            // plain mode icons and state 2 uses the not_connected variants. Any other state, or an
            // unlisted mode, falls back to ic_missing. For example, state 2 with mode AVAILABLE
            // gives ic_available_not_connected.
            setCompoundDrawablesWithIntrinsicBounds(
                when (device.connectionState) {
                1 ->
                    when (mode) {
                        DeviceMode.MISSING -> R.drawable.ic_missing
                        DeviceMode.IN_USE -> R.drawable.ic_in_use
                        DeviceMode.AVAILABLE -> R.drawable.ic_available
                        DeviceMode.ALL -> R.drawable.ic_all
                        else -> R.drawable.ic_missing
                    }

                2 -> when (mode) {
                        DeviceMode.MISSING -> R.drawable.ic_missing_not_connected
                        DeviceMode.IN_USE -> R.drawable.ic_in_use_not_connected
                        DeviceMode.AVAILABLE -> R.drawable.ic_available_not_connected
                        DeviceMode.ALL -> R.drawable.ic_all_not_connected
                        else -> R.drawable.ic_missing
                    }

                else -> R.drawable.ic_missing
            }, 0, 0, 0)
            mode
        }

        rootView.findViewById<TextView>(ViewIds2.batteryLevel).run {
            val batteryLevelText = String.format(
                this@DeviceViewHolder2.rootView.resources.getString(R.string.battery_level_percentage),
                device.batteryLevel.toString()
            )
            text = batteryLevelText

            // There are three level buckets, each with a charging variant: 0..15 drain, 16..66
            // partially drained and 67..100 full. So 15 gives drain, 16 gives partially drained
            // and 67 gives full. A level outside 0..100 matches no branch and sets no icon.
            when(device.batteryLevel.toInt()){
                in 0..15 -> {
                    if (device.isCharging) {
                        this.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_battery_drain_charging,
                            0, 0, 0
                        )
                    } else {
                        this.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_battery_drain,
                            0, 0, 0
                        )
                    }
                }
                in 16..66 -> {
                    if (device.isCharging) {
                        this.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_battery_partially_drain_charging,
                            0, 0, 0
                        )
                    } else {
                        this.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_battery_partially_drain,
                            0, 0, 0
                        )
                    }
                }
                in 67..100 -> {
                    if (device.isCharging) {
                        this.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_battery_full_charging,
                            0, 0, 0
                        )
                    } else {
                        this.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_battery_full,
                            0, 0, 0
                        )
                    }
                }
            }
        }

        // A null or empty access point name hides the view. INVISIBLE, unlike GONE, keeps the
        // space the view takes in the layout.
        if (device.apFriendlyName != null) {
            if (device.apFriendlyName.isNotEmpty()) {
                rootView.findViewById<TextView>(ViewIds2.apFriendlyName).text = device.apFriendlyName
                rootView.findViewById<TextView>(ViewIds2.apFriendlyName).visibility = View.VISIBLE
            } else {
                rootView.findViewById<TextView>(ViewIds2.apFriendlyName).visibility = View.INVISIBLE
            }
        }else{
            rootView.findViewById<TextView>(ViewIds2.apFriendlyName).visibility = View.INVISIBLE
        }
        // Text and tint color for the connected state. State 2 declares its own color inside its
        // branch, and any other state changes no colors.
        val iconColor = ContextCompat.getColor(context, R.color.kioskColorBlack)
        when(device.connectionState){
            1 -> {
                // Only states 1 and 2 set the status icon and text.
                rootView.findViewById<TextView>(ViewIds2.connectionStatus).setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_adv_serach_wifi_connected),
                    null, null, null
                )
                rootView.findViewById<TextView>(ViewIds2.connectionStatus).text = rootView.resources.getString(R.string.connected)
                rootView.findViewById<TextView>(ViewIds2.connectionStatus).setTextColor(iconColor)
                rootView.findViewById<TextView>(ViewIds2.deviceName).setTextColor(iconColor)
                rootView.findViewById<TextView>(ViewIds2.apFriendlyName).setTextColor(iconColor)
                // Index 0 of compoundDrawablesRelative is the start drawable. mutate gives this
                // view its own drawable state, so the tint does not spread to other views that
                // share the same drawable resource.
                rootView.findViewById<TextView>(ViewIds2.userId).compoundDrawablesRelative[0].mutate().setTint(iconColor)
                rootView.findViewById<TextView>(ViewIds2.apFriendlyName).compoundDrawablesRelative[0].mutate().setTint(iconColor)
                rootView.findViewById<TextView>(ViewIds2.userId).setTextColor(iconColor)
                // While connected, the battery text stays grey, unlike the other texts, which take
                // iconColor.
                rootView.findViewById<TextView>(ViewIds2.batteryLevel).setTextColor(ContextCompat.getColor(context, R.color.kioskColorGrey))
            }
            2 -> {
                    rootView.findViewById<TextView>(ViewIds2.connectionStatus).setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_wifi_disconnected_24),
                        null, null, null
                    )
                // A disconnected row uses this color for every text and tint, including the
                // battery text.
                val iconColor = ContextCompat.getColor(context, R.color.detailButtonBackground)
                rootView.findViewById<TextView>(ViewIds2.connectionStatus).text = rootView.resources.getString(R.string.disconnected)
                rootView.findViewById<TextView>(ViewIds2.connectionStatus).setTextColor(iconColor)
                rootView.findViewById<TextView>(ViewIds2.apFriendlyName).setTextColor(iconColor)
                rootView.findViewById<TextView>(ViewIds2.userId).setTextColor(iconColor)
                rootView.findViewById<TextView>(ViewIds2.deviceName).setTextColor(iconColor)
                rootView.findViewById<TextView>(ViewIds2.batteryLevel).setTextColor(iconColor)
                rootView.findViewById<TextView>(ViewIds2.userId).compoundDrawablesRelative[0].mutate().setTint(iconColor)
                rootView.findViewById<TextView>(ViewIds2.apFriendlyName).compoundDrawablesRelative[0].mutate().setTint(iconColor)
                // Replaces the level-based battery icon chosen above with a disconnected variant
                // that shows only the charging flag, not the level.
                if (device.isCharging) {
                    rootView.findViewById<TextView>(ViewIds2.batteryLevel).setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.battery_charging_full_vector_disconnected,
                        0, 0, 0
                    )
                } else {
                    rootView.findViewById<TextView>(ViewIds2.batteryLevel).setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.battery_not_charging_vector_disconnected,
                        0, 0, 0
                    )
                }
            }
        }

        // The user id is set on every bind, whatever the connection state.
        rootView.findViewById<TextView>(ViewIds2.userId).text = DeviceGuardianUtils.formatUserId(device.userId)

        // The find button is visible and clickable only in MISSING mode. In every other mode it is
        // hidden and made unclickable.
        if (mode == DeviceMode.MISSING) {
            rootView.findViewById<Button>(ViewIds2.findButton).visibility = View.VISIBLE
            rootView.findViewById<Button>(ViewIds2.findButton).isClickable = true
            // The listener captures this device and this holder, so a click acts on the device
            // bound at the time the listener was set.
            rootView.findViewById<Button>(ViewIds2.findButton).setOnClickListener {
                onFindClicked(device,context,this,rootView,it)
            }
        } else {
            rootView.findViewById<Button>(ViewIds2.findButton).visibility = View.INVISIBLE
            rootView.findViewById<Button>(ViewIds2.findButton).isClickable = false
        }

        if (mode == DeviceMode.MISSING) {
            // deviceState 2 shows the being-found text on a disabled, dimmed button. Any other
            // state shows find_device on an enabled button in the accent color.
            if(device.deviceState == 2){
                rootView.findViewById<Button>(ViewIds2.findButton).text = context.getText(R.string.summary_being_found)
                rootView.findViewById<Button>(ViewIds2.findButton).isEnabled = false
                rootView.findViewById<Button>(ViewIds2.findButton).setTextColor(ContextCompat.getColor(context, R.color.detailButtonBackground))
            }else {
                rootView.findViewById<Button>(ViewIds2.findButton).text = context.getText(R.string.find_device)
                rootView.findViewById<Button>(ViewIds2.findButton).isEnabled = true
                rootView.findViewById<Button>(ViewIds2.findButton).setTextColor(ContextCompat.getColor(context, R.color.kioskColorAccent))
            }
        }

    }

    /**
     * The handlers receive the holder explicitly as fnl and reach its actions and connectionId
     * through it.
     */
    companion object{
        private fun onFindClicked(
            device: Device,
            context: Context,
            fnl: DeviceViewHolder2,
            view: View,
            it: View?
        ) {
            // If isDeviceMatching returns true for this model and serial number, the flow ends
            // with the matching_device_error status and no search starts.
            val deviceMatching = DeviceGuardianUtils.isDeviceMatching(device.modelNumber, device.serialNumber, context)
            // Builds the log tag one character at a time. Each code from the reader is decoded by
            // its CharCodec, then reduced by a KeyTable entry (cycling through the table by index)
            // xor-ed with the seed plus the index, then re-encoded into tagCodes.
            val tagSeed = (TagKey.value() xor 0xfffff9ec.toInt()).toShort()
            val tagCodes = IntArray("".length)
            val tagReader = EncodedStringReader("")
            var tagLength = 0
            while (tagReader.hasNext()) {
                val code = tagReader.next()
                val codec = CharCodec.forChar(code)
                val keys = KeyTable.values
                tagCodes[tagLength] = codec.encode(codec.decode(code) - (keys[tagLength % keys.size].toInt() xor (tagSeed + tagLength)))
                tagLength++
            }
            // Only the first tagLength codes are used to build the tag string.
            val tag = String(tagCodes, 0, tagLength)
            if (deviceMatching) {
                Logger3.log(tag,
                    MessageDecoder.decode("", (MessageKey.value() xor 0xffffa309.toInt()).toShort())
                )
                fnl.actions.onStatusChanged(
                    context.getString(R.string.matching_device_error),
                    context.getString(R.string.matching_device_desc)
                )
            } else {
                // A device in connection state 2 whose secondaryBleInfo is not 1 can be searched
                // only if connectionId passes isDeviceType. Otherwise the user gets the
                // not-connected status and nothing else happens.
                if (!DeviceGuardianUtils.isDeviceType(fnl.connectionId) && device.connectionState == 2 && device.secondaryBleInfo.toInt() != 1) {
                    fnl.actions.onStatusChanged(context.getString(R.string.not_connected_title), context.getString(R.string.not_connected_message))
                    return
                }

                val deviceState = device.deviceState
                val prefixSeed = (FormatKey.value() xor 0xffff9ae8.toInt()).toShort()
                val prefixCodes = IntArray("".length)
                val prefixReader = EncodedStringReader("")
                var prefixLength = 0
                while (prefixReader.hasNext()) {
                    val code = prefixReader.next()
                    val codec = CharCodec.forChar(code)
                    // Uses the same per-character scheme as the tag, except that it adds the seed
                    // xor-ed with the index instead of subtracting a key table value.
                    prefixCodes[prefixLength] = codec.encode((prefixSeed.toInt() xor prefixLength) + codec.decode(code))
                    prefixLength++
                }
                // Logs the built prefix followed by the numeric deviceState, under the tag built
                // above.
                Logger3.log(tag, String(prefixCodes, 0, prefixLength) + deviceState)
                // States 1, 2 and 4 skip confirmation and call onDeviceUpdated directly. Any other
                // state, for example 3, opens the dialog and returns, leaving the update to its
                // positive button.
                if (deviceState != 1 && deviceState != 2 && deviceState != 4) {
                    fnl.showFindDialog(view, device)
                    return
                }
                fnl.actions.onDeviceUpdated(device)
            }
        }

        /**
         * Called by the dialog's positive button. It requests the update through the holder's
         * listener and then dismisses the dialog.
         */
        internal fun onFindConfirmed(
            fnl: DeviceViewHolder2,
            device: Device,
            di: DialogInterface,
            i: Int
        ) {
            fnl.actions.onDeviceUpdated(device)
            di.dismiss()
        }

        /**
         * Called by the negative button. It only dismisses, so no update is requested and the row
         * keeps its current state.
         */
        internal fun onFindCancelled(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }

    /**
     * Logs through Logger3 with a tag and label from the two decoders, then builds and shows the
     * find confirmation dialog for this device.
     */
    private fun showFindDialog(view: View, device: Device) {
        Logger3.log(
            TagDecoder.decode("", (DialogKey.value() xor 0xffffc720.toInt()).toShort()),
            LabelDecoder.decode("", (DialogKey.value() xor 0xffff87ed.toInt()).toShort())
        )
        // The run block on the builder returns the created dialog, which let then shows.
        AlertDialog.Builder(view.context).run {
            setTitle(view.context.getString(R.string.find_device_title))
            setMessage(view.context.getString(R.string.find_device_message))
            // Cancelable is turned off on both the builder and the dialog. Back presses and
            // outside taps do not close it, so only the continue and cancel buttons can.
            setCancelable(false)
            // The continue button passes this holder and the device to onFindConfirmed, which
            // calls the same onDeviceUpdated as the direct path.
            setPositiveButton(view.context.getString(R.string.continue_txt)) { di, i ->
                onFindConfirmed(this@DeviceViewHolder2,device,di,i)
            }
            setNegativeButton(view.context.getString(R.string.cancel)) { di, i ->
                onFindCancelled(di,i)
            }
            create()
        }.let { ad ->
            ad.setCancelable(false)
            ad.show()
        }
    }
}
