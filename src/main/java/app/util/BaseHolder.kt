package app.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zebra.mdna.dg.model.Device

/** A row of a device list (the kiosk's and the proximity list's): shows one device in its views. */
abstract class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(device: Device)

    /** The device's state as a row shows it (`DeviceGuardianUtils.getDeviceMode`). */
    protected fun modeOf(device: Device): DeviceMode = DeviceGuardianUtils.getDeviceMode(device)

    /** The user id as a row shows it (`DeviceGuardianUtils.formatUserId`). */
    protected fun formatUserId(userId: String?): String = DeviceGuardianUtils.formatUserId(userId)
}
