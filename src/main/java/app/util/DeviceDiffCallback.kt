/*
 * Lets DiffUtil match devices by their checkOutState. Contents count as unchanged when the two
 * devices' hashCode values are equal.
 */
package app.util

import androidx.recyclerview.widget.DiffUtil
import com.zebra.mdna.dg.model.Device

/**
 * DiffUtil.ItemCallback for detecting changes in device lists.
 */
class DeviceDiffCallback : DiffUtil.ItemCallback<Device>() {
    override fun areItemsTheSame(device1: Device, device2: Device): Boolean {
        return device1.checkOutState == device2.checkOutState
    }

    override fun areContentsTheSame(device1: Device, device2: Device): Boolean {
        return device1.hashCode() == device2.hashCode()
    }
}
