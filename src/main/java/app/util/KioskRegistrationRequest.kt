/*
 * Gson serializes this request body with the keys device_id and tenantId.
 */
package app.util

import com.google.gson.annotations.SerializedName

class KioskRegistrationRequest(
    @SerializedName("device_id") var deviceId: String,
    @SerializedName("tenantId") var tenantId: String)
