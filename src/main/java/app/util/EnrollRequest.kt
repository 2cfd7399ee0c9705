package app.util

import com.google.gson.annotations.SerializedName

class EnrollRequest(
    @SerializedName("device_id") var deviceId: String,
    @SerializedName("tenantId") var tenantId: String,
    @SerializedName("connectionType") var connectionType: Int = ConnectionPolicy.DEFAULT.getCode())
