/*
 * Contract for device data. It offers LiveData streams of devices filtered by a DeviceQueryModel,
 * command sending whose outcome arrives through a ResponseListener, and calls that refresh, start,
 * stop or clear the data.
 */
package app.util

import androidx.lifecycle.LiveData
import com.zebra.mdna.dg.model.Device
import com.zebra.mdna.dg.model.DeviceQueryModel

/**
 * Device data operations.
 */
interface DeviceRepository2 {
    fun observeDevicesByQuery(query: DeviceQueryModel): LiveData<List<Device>>

    fun observeActiveDevices(query: DeviceQueryModel): LiveData<List<Device>>

    fun observeDeviceHistory(query: DeviceQueryModel): LiveData<List<Device>>

    fun observeDevicesByStatus(query: DeviceQueryModel): LiveData<List<Device>>

    /**
     * This returns nothing. Any response is delivered to the listener.
     */
    fun sendCommand(command: String, listener: ResponseListener)

    fun refreshData()

    fun startSync()

    fun stopSync()

    fun clearData()
}
