package app.util

import com.zebra.mdna.dg.model.Device

// The orders of DeviceRepository's device lists under the names it uses: each list sorts its devices by battery
// level, fullest first, as the device comparators of the app do.
typealias AllDevicesComparator = BatteryLevelComparator3<Device>
typealias MergedDevicesComparator = BatteryLevelDescendingComparator<Device>
typealias CradleDevicesComparator = BatteryLevelComparator3<Device>
typealias DefaultDevicesComparator = BatteryLevelComparator3<Device>
typealias DataMatchComparator = BatteryLevelComparator3<Device>
