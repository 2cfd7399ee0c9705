/*
 * Declares one no-argument hook that implementers use to refresh device information.
 */
package app.util

interface DeviceInfoUpdatable {
    fun updateDeviceInfo()
}
