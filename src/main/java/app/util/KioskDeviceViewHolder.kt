/*
 * Renders one device row of a kiosk device list and wires up its find-device action. bind reads a
 * Device in a fixed order. It first sets the Wi-Fi icon and label colour from connectionState,
 * then fills the name, user, access point, serial, battery and check-in text. Next it picks a
 * status icon from connectionState and deviceState and applies fixed layout weights. Only when
 * modeOf returns FULL does it show the reason text and an enabled or disabled find button.
 * Clicking that button logs a message decoded at run time and opens a non-cancelable dialog that
 * closes through its own button.
 */
package app.util

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zebra.mdna.dg.R
import com.zebra.mdna.dg.model.Device
import java.text.SimpleDateFormat
import java.util.Date

/**
 * itemView is kept because bind and the click handler look up every child by ViewIds on each call
 * instead of caching the child views.
 */
internal class KioskDeviceViewHolder(
    private val itemView: View,
    private val selectionHandler: DeviceEventListener
) : BaseHolder(itemView) {
    /**
     * Views written only under a condition (check-in time, reason text, find-button text) keep
     * whatever an earlier bind put into the same view when that condition fails.
     */
    override fun bind(device: Device) {
        val context = itemView.context
        // Black is the default label colour and only connectionState 2 changes it. The chosen
        // colour is then applied to the user, name, access point, serial and battery text.
        var textLabelColor = ContextCompat.getColor(context, R.color.kioskColorBlack)
        // Any connectionState other than 2, including 1, gets the connected Wi-Fi icon; only 2
        // gets the off icon.
        when (device.connectionState) {
            1 -> itemView.findViewById<ImageView>(ViewIds.wifiIcon).setImageDrawable(ContextCompat.getDrawable(
                context,
                R.drawable.wi_fi_connected_vector
            ))

            2 -> {
                textLabelColor = ContextCompat.getColor(context, R.color.detailButtonBackground)
                itemView.findViewById<ImageView>(ViewIds.wifiIcon).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wi_fi_off_vector))
            }

            else -> itemView.findViewById<ImageView>(ViewIds.wifiIcon).setImageDrawable(ContextCompat.getDrawable(
                context,
                R.drawable.wi_fi_connected_vector
            ))
        }
        // A null or empty friendly name falls back to the model number joined with the serial
        // number, which is the same label DeviceDetailsLauncher builds.
        if (device.displayDeviceFriendlyName != null && !device.displayDeviceFriendlyName.isEmpty()) {
            itemView.findViewById<TextView>(ViewIds.deviceName).text = device.displayDeviceFriendlyName
        } else {
            itemView.findViewById<TextView>(ViewIds.deviceName).text = device.modelNumber + "" + device.serialNumber
        }
        itemView.findViewById<TextView>(ViewIds.userId).text = formatUserId(device.displayUserId)
        itemView.findViewById<TextView>(ViewIds.userId).setTextColor(textLabelColor)
        itemView.findViewById<TextView>(ViewIds.deviceName).setTextColor(textLabelColor)
        // The status icon is drawn left of the name. For deviceState 0, checkOutState picks the
        // in-use or available icon, and states 1, 2 and 4 show the error or missing icon. Any
        // other deviceState, or a connectionState other than 1 or 2, leaves the previous compound
        // drawable in place.
        when (device.connectionState) {
            1 -> when (device.deviceState) {
                0 -> if (device.checkOutState) {
                    itemView.findViewById<TextView>(ViewIds.deviceName).setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_in_use,
                        0,
                        0,
                        0
                    )
                } else {
                    itemView.findViewById<TextView>(ViewIds.deviceName).setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_available,
                        0,
                        0,
                        0
                    )
                }

                1, 2, 4 -> itemView.findViewById<TextView>(ViewIds.deviceName).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.error_outline,
                    0,
                    0,
                    0
                )

                else -> {}
            }

            2 -> when (device.deviceState) {
                0 -> if (device.checkOutState) {
                    itemView.findViewById<TextView>(ViewIds.deviceName).setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_in_use_not_connected,
                        0,
                        0,
                        0
                    )
                } else {
                    itemView.findViewById<TextView>(ViewIds.deviceName).setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_available_not_connected,
                        0,
                        0,
                        0
                    )
                }

                1, 2, 4 -> itemView.findViewById<TextView>(ViewIds.deviceName).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_missing_not_connected,
                    0,
                    0,
                    0
                )

                else -> {}
            }

            else -> {}
        }
        // The access point shows its friendly name, or the MAC address when that name is null or
        // empty.
        itemView.findViewById<TextView>(ViewIds.accessPoint).text =
            if (device.apFriendlyName != null && !device.apFriendlyName.isEmpty()) device.apFriendlyName else device.apMacAddress
        // deviceMode is computed once and checked twice below: once for the reason and find-button
        // text, and once for the button's visibility and click handler.
        val deviceMode = modeOf(device)
        itemView.findViewById<TextView>(ViewIds.accessPoint).setTextColor(textLabelColor)
        itemView.findViewById<TextView>(ViewIds.serialNumber).text = device.serialNumber
        itemView.findViewById<TextView>(ViewIds.serialNumber).setTextColor(textLabelColor)
        // The level is passed as a String, so the battery_level_percentage pattern must take it
        // through a string placeholder such as %s, not %d.
        itemView.findViewById<TextView>(ViewIds.batteryLevel).text = String.format(
            itemView.resources.getString(R.string.battery_level_percentage),
            device.batteryLevel.toString()
        )
        itemView.findViewById<TextView>(ViewIds.batteryLevel).setTextColor(textLabelColor)
        itemView.findViewById<ImageView>(ViewIds.batteryIcon).setImageDrawable(batteryIcon(device.batteryLevel, device.isCharging, device.connectionState, context))
        // A zero or negative checkedInAt leaves the text untouched. Otherwise the value is read as
        // epoch milliseconds by Date and formatted with a pattern decoded at run time.
        if (device.checkedInAt > 0) {
            val fmt = SimpleDateFormat(TextCodec.decode("", (KeySeed.get() xor 0xffffc2c2.toInt()).toShort()))
            itemView.findViewById<TextView>(ViewIds.checkedInAt).text = fmt.format(Date(device.checkedInAt))
        }
        // The reason is shown trimmed only when it is not blank. A null or whitespace-only reason
        // uses GONE, so the view takes no space.
        if (deviceMode == DeviceMode.FULL) {
            if (device.stateChangeReason != null) {
                if (device.stateChangeReason.trim() != "") {
                    itemView.findViewById<TextView>(ViewIds.stateChangeReason).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(ViewIds.stateChangeReason).text = device.stateChangeReason.trim()
                } else {
                    itemView.findViewById<TextView>(ViewIds.stateChangeReason).visibility = View.GONE
                }
            } else {
                itemView.findViewById<TextView>(ViewIds.stateChangeReason).visibility = View.GONE
            }
            // While deviceState is 2 the button shows summary_being_found, is disabled and is
            // tinted detailButtonBackground. Every other state restores the find_device text,
            // enables the button and tints it zebraBlue.
            if (device.deviceState == 2) {
                itemView.findViewById<TextView>(ViewIds.findDevice).text = itemView.context.getText(R.string.summary_being_found)
                itemView.findViewById<TextView>(ViewIds.findDevice).isEnabled = false
                itemView.findViewById<TextView>(ViewIds.findDevice).setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.detailButtonBackground
                    )
                )
            } else {
                itemView.findViewById<TextView>(ViewIds.findDevice).text = itemView.context.getText(R.string.find_device)
                itemView.findViewById<TextView>(ViewIds.findDevice).isEnabled = true
                itemView.findViewById<TextView>(ViewIds.findDevice).setTextColor(ContextCompat.getColor(itemView.context, R.color.zebraBlue))
            }
        }
        // A width of 0 with a weight lets a LinearLayout parent split its space by weight; -2 is
        // WRAP_CONTENT and -1 is MATCH_PARENT. The eight weights sum to 1498, so under one shared
        // parent the name column gets 236/1498 of the width.
        itemView.findViewById<TextView>(ViewIds.userId).layoutParams = layoutParams(0, -2, 150f)
        itemView.findViewById<LinearLayout>(ViewIds.batteryLayout).layoutParams = layoutParams(0, -2, 110f)
        itemView.findViewById<TextView>(ViewIds.deviceName).layoutParams = layoutParams(0, -2, 236f)
        itemView.findViewById<TextView>(ViewIds.checkedInAt).layoutParams = layoutParams(0, -2, 200f)
        itemView.findViewById<TextView>(ViewIds.accessPoint).layoutParams = layoutParams(0, -2, 190f)
        itemView.findViewById<LinearLayout>(ViewIds.connectionLayout).layoutParams = layoutParams(0, -2, 120f)
        itemView.findViewById<TextView>(ViewIds.serialNumber).layoutParams = layoutParams(0, -2, 190f)
        itemView.findViewById<LinearLayout>(ViewIds.actionLayout).layoutParams = layoutParams(0, -1, 302f)
        // INVISIBLE, unlike GONE, keeps the button's space in the layout. Turning off clickability
        // leaves in place any listener set by an earlier FULL bind.
        if (deviceMode == DeviceMode.FULL) {
            itemView.findViewById<TextView>(ViewIds.findDevice).visibility = View.VISIBLE
            itemView.findViewById<TextView>(ViewIds.findDevice).isClickable = true
            itemView.findViewById<TextView>(ViewIds.findDevice).setOnClickListener { view -> onFindDeviceClick(itemView, view) }
        } else {
            itemView.findViewById<TextView>(ViewIds.findDevice).visibility = View.INVISIBLE
            itemView.findViewById<TextView>(ViewIds.findDevice).isClickable = false
        }
    }

    /**
     * Always builds LinearLayout.LayoutParams but returns them typed as the base class, so they
     * only work under a LinearLayout parent.
     */
    private fun layoutParams(width: Int, height: Int, weight: Float): ViewGroup.LayoutParams {
        return LinearLayout.LayoutParams(width, height, weight)
    }

    companion object {
        /**
         * v is ignored, and a null dialog is simply skipped.
         */
        private fun dismissDialog(dialog: AlertDialog?, v: View?) {
            dialog?.dismiss()
        }

        /**
         * Lives in the companion, so the listener captures only itemView. The log tag and message
         * are both decoded at run time before the dialog is built.
         */
        private fun onFindDeviceClick(itemView: View, view: View) {
            val logTag = TextCipher.decode("", (KeyBase.get() xor 0xffff88aa.toInt()).toShort(), (KeyBase.get() xor 0xffffea0b.toInt()).toShort())
            val logKey = (KeySeed.get() xor 0xffffae5d.toInt()).toShort()
            val logChars = IntArray("".length)
            val logReader = CodePointReader("")
            var logLength = 0
            while (logReader.hasNext()) {
                val c = logReader.next()
                val mapper = CharCodec.of(c)
                // Each code point is shifted by logKey XOR its index, so the shift varies by
                // position; for example, a key of 5 at index 3 adds 5 xor 3 = 6.
                logChars[logLength] = mapper.fromCode((logKey.toInt() xor logLength) + mapper.toCode(c))
                logLength++
            }
            AppLog.log(logTag, String(logChars, 0, logLength))
            val dialogBuilder = AlertDialog.Builder(itemView.context, R.style.CustomAlertDialog)
            val inflater = itemView.context.getSystemService(LayoutInflater::class.java)
            // Inflated without a parent because the dialog supplies its own container through
            // setView.
            val dialogView = inflater.inflate(R.layout.dialog_kiosk_find_device, null)
            dialogBuilder.setView(dialogView)
            val alertDialog = dialogBuilder.create()
            // Non-cancelable blocks dismissal by back press or outside touch, so btn_close is the
            // only way to close the dialog.
            alertDialog.setCancelable(false)
            alertDialog.show()
            dialogView.findViewById<Button>(R.id.btn_close).setOnClickListener { view: View? -> dismissDialog(alertDialog, view) }
        }
    }

    /**
     * When disconnected (state 2) the level is ignored and only charging matters. Otherwise a
     * level of 15 or less is low, 16 to 66 is medium and above 66 is full, so 66 gives medium and
     * 67 gives full. getDrawable may return null.
     */
    private fun batteryIcon(batteryLevel: Long, isCharging: Boolean, connectionState: Int, context: Context): Drawable? {
        val batteryIcon: Drawable?
        if (connectionState == 2) {
            batteryIcon = if (isCharging) {
                context.getDrawable(R.drawable.battery_charging_full_vector_disconnected)
            } else {
                context.getDrawable(R.drawable.battery_not_charging_vector_disconnected)
            }
        } else if (batteryLevel <= 15) {
            batteryIcon = if (isCharging) {
                context.getDrawable(R.drawable.battery_charging_low_vector)
            } else {
                context.getDrawable(R.drawable.battery_low_vector)
            }
        } else if (batteryLevel > 15 && batteryLevel <= 66) {
            batteryIcon = if (isCharging) {
                context.getDrawable(R.drawable.battery_charging_med_vector)
            } else {
                context.getDrawable(R.drawable.battery_med_vector)
            }
        } else {
            batteryIcon = if (isCharging) {
                context.getDrawable(R.drawable.battery_charging_full_vector)
            } else {
                context.getDrawable(R.drawable.battery_full_vector)
            }
        }
        return batteryIcon
    }
}
