/*
 * Gson fills customToken from the JSON key customToken, leaving it null when the key is absent.
 */
package app.util

import com.google.gson.annotations.SerializedName

class FirebaseTokenResponse {
    @SerializedName("customToken")
    var customToken: String? = null
}
