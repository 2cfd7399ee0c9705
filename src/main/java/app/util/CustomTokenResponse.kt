/*
 * Gson model of a backend answer holding one optional custom token.
 */
package app.util

import com.google.gson.annotations.SerializedName

class CustomTokenResponse {
    @SerializedName("customToken")
    var customToken: String? = null
}
