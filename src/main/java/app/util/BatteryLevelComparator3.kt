/*
 * Orders devices by battery level, highest first, by passing the arguments to compareValuesBy
 * reversed.
 */
package app.util

import com.zebra.mdna.dg.model.Device

import java.util.Comparator

class BatteryLevelComparator3<T> : Comparator<Device> {
    override fun compare(o1: Device, o2: Device): Int {
        return  compareValuesBy(o2, o1) { it.batteryLevel }
    }
}
