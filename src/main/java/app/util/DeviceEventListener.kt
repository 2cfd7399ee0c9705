/*
 * Callback contract that receives updated Device objects and status changes keyed by device id.
 */
package app.util

import com.zebra.mdna.dg.model.Device

interface DeviceEventListener {
    fun onDeviceUpdated(device: Device)
    fun onStatusChanged(deviceId: String, status: String)
}
