/*
 * Holds one device status report that Gson writes under the JSON names in the annotations, so
 * deviceId goes out as device_id.
 */
package app.util

import com.google.gson.annotations.SerializedName

class ZamsStatusRequest(
    @SerializedName("device_id") var deviceId: String,
    @SerializedName("deviceState") var deviceState: Int,
    @SerializedName("lastAlarm") var lastAlarm: String,
    @SerializedName("updatedAt") var updatedAt: Long)
