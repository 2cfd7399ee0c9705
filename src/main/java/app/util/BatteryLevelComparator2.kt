/*
 * Orders devices by battery level, highest first, by swapping the arguments to compareValues.
 */
package app.util

import com.zebra.mdna.dg.model.Device

class BatteryLevelComparator2<T> : Comparator<Device> {

    override fun compare(left: Device, right: Device)
            = compareValues(right.getBatteryLevel(), left.getBatteryLevel())

}
