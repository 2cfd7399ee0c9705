/*
 * Gson maps JSON keys success and msg here; absent keys stay null.
 */
package app.util

import com.google.gson.annotations.SerializedName

class ApiResponse {

    @SerializedName("success")
    var success: Boolean? = null

    @SerializedName("msg")
    var message: String? = null
}
