/*
 * Orders devices by battery level, highest first, by swapping compareValues arguments.
 */
package app.util

import com.zebra.mdna.dg.model.Device

internal class BatteryLevelComparator : Comparator<Device> {
    override fun compare(a: Device, b: Device): Int {
        return compareValues(b.batteryLevel, a.batteryLevel)
    }
}
