/*
 * A Gson-mapped logout record. expiryValue returns userLogoutTime, so both read the same string.
 */
package app.util

import com.google.gson.annotations.SerializedName

class UserLogoutInfo(@SerializedName(
        value = "userLogoutTime"
    ) val userLogoutTime: String, @SerializedName(
        value = "logoutReason"
    ) val logoutReason: String) {

    val expiryValue: String
        get() = userLogoutTime
}
