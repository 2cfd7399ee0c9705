/*
 * Holds one device's state report for the backend. Gson writes each property under the JSON name
 * its SerializedName gives, so deviceId goes out as device_id and bleType as BLEType.
 */
package app.util

import com.google.gson.annotations.SerializedName

/**
 * Only bleType is a var with a default, so a caller may leave it out or change it after
 * construction.
 */
class DeviceStateInfo(
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("tenantId")
    val tenantId: String,
    @SerializedName("deviceState")
    val deviceState: Int,
    @SerializedName("deviceStateUpdatedBy")
    val deviceStateUpdatedBy: Int,
    @SerializedName("deviceStateChangedAt")
    val deviceStateChangedAt: Long,
    @SerializedName("deviceType")
    val deviceType: String,
    @SerializedName("stateChangeReason")
    val stateChangeReason: String,
    @SerializedName("BLEType")
    var bleType: Int = ClockSource.STANDARD.getValue()
)
