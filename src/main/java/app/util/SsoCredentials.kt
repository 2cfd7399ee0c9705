package app.util

import com.google.gson.annotations.SerializedName

/**
 * SSO credentials, serialized with Gson.
 */
class SsoCredentials(
    @SerializedName("ssoProvider") val provider: String,
    @SerializedName("ssoAccessToken") val accessToken: String,
    @SerializedName("ssoIDToken") val idToken: String,
    @SerializedName("ssoDataReceivedFromIDP") val dataReceivedFromIdp: String,
) {
    /** The single-sign-on data received from the identity provider. */
    fun stringValue(): String = dataReceivedFromIdp
}
