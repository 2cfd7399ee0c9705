/*
 * Holds a response's success flag and message, both null until set from JSON.
 */
package app.util

import com.google.gson.annotations.SerializedName

class ApiResponse3() {
    @SerializedName("success")
    var success: Boolean? = null

    @SerializedName("msg")
    var message: String? = null
}
