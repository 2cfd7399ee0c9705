package app.util

import com.google.gson.annotations.SerializedName

class EnrollResponse {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("details")
    var details: String? = null

    @SerializedName("body")
    var body: String? = null
}
