/*
 * Orders Device objects by battery level, highest first, by passing the second operand before the
 * first to the nullable comparison.
 */
package app.util

import com.zebra.mdna.dg.model.Device
import java.util.Comparator

class BatteryLevelDescendingComparator<T> : Comparator<Any> {
    public override fun compare(o1: Any, o2: Any): Int {
        return ValueComparisons.compareNullable((o2 as Device).batteryLevel, (o1 as Device).batteryLevel)
    }
}
