/*
 * Holds the device id, tenant id and chirp status, which Gson maps to the JSON keys named in the
 * annotations.
 */
package app.util

import com.google.gson.annotations.SerializedName

class PendingRequest(
    @SerializedName("device_id")var deviceId: String,
    @SerializedName("tenantId")var tenantId: String,
    @SerializedName("chirpStatus")var chirpStatus:Long)
