/*
 * Gson request body: device id, tenant id and numeric device state, under the JSON keys given.
 */
package app.util

import com.google.gson.annotations.SerializedName

class RecommissionRequest(
    @SerializedName("device_id") var deviceId: String,
    @SerializedName("tenantId") var tenantId: String,
    @SerializedName("deviceState") var deviceState: Int)
