package app.util

import com.google.gson.annotations.SerializedName

data class UserSession2(
    @SerializedName("userId") val userId: String,
    @SerializedName("userLoggedInState") val userLoggedInState: String,
    @SerializedName("userLoginTime") val userLoginTime: String,
    @SerializedName("userLogoutTime") val userLogoutTime: String,
    @SerializedName("barcodeId") val barcodeId: String,
    @SerializedName("userRole") val userRole: String,
    @SerializedName("securityTypes") val securityTypes: String,
    @SerializedName("storageType") val storageType: String,
    @SerializedName("validThrough") val validThrough: String,
    @SerializedName("barcodeExpiryDate") val barcodeExpiryDate: String,
    @SerializedName("applicationId") val applicationId: String,
    @SerializedName("ssoProvider") val ssoProvider: String,
    @SerializedName("ssoAccessToken") val ssoAccessToken: String,
    @SerializedName("ssoData") val ssoData: String,
    @SerializedName("logoutReason") val logoutReason: String,
    @SerializedName("isSystem") val isSystem: Boolean,
    @SerializedName("idToken") val idToken: String,
    @SerializedName("authenticationFactors") val authenticationFactors: String
) {
    /** The login time of the server's session. */
    fun timestampValue(): String = userLoginTime

    /** The logout (expiry) time of the server's session. */
    fun expiryValue(): String = userLogoutTime

    /** The checked-in user's token of a server login answer (the check-in reads it). */
    @SerializedName("token") val token: String? = null

    /** The check-in state code of a server status answer (CheckinReceiver: ResultCodes). */
    @SerializedName("code") val code: String? = null

    /** The single-sign-on data the session holds. */
    fun storedValue(): String = ssoData
}
