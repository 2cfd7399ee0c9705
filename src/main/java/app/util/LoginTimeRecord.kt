/*
 * Gson model holding a user login time string under the JSON key userLoginTime, with loginTime as
 * a read-only alias for it.
 */
package app.util

import com.google.gson.annotations.SerializedName

class LoginTimeRecord(userLoginTime: String) {

    @SerializedName("userLoginTime")
    val userLoginTime: String

    init {
        this.userLoginTime = userLoginTime
    }

    val loginTime: String
        get() = userLoginTime
}
