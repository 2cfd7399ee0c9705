/*
 * Holds a user id and session id pair; Gson maps them from the JSON fields uid and sid, and the
 * getters return them unchanged.
 */
package app.util

import com.google.gson.annotations.SerializedName

class UserSession constructor(@SerializedName("uid")
    @JvmField val userId: String, @SerializedName("sid")
    @JvmField val sessionId: String) {

    fun getUserId(): String {
        return userId
    }

    fun getSessionId(): String {
        return sessionId
    }
}
