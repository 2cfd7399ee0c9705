/*
 * Gson-read reply; success and msg stay null when absent.
 */
package app.util

import com.google.gson.annotations.SerializedName

class RecommissionResponse {
    @SerializedName("success")
    var success: Boolean? = null

    @SerializedName("msg")
    var msg: String? = null
}
