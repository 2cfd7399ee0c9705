/*
 * Gson model mapping the status, message, code and userData JSON keys onto immutable properties.
 */
package app.util

import com.google.gson.annotations.SerializedName

data class ServerResponse(
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String,
    @SerializedName("code") val code: Int,
    @SerializedName("userData") val userData: UserSession2
)
