/*
 * Gson data model for an authentication status reply, with each property bound to its JSON key by
 * @SerializedName.
 */
package app.util

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so keys missing from the JSON can leave these non-null Kotlin
 * properties null at runtime. The "errorcode" key is lowercase, and isSsoInformationAvailable
 * arrives as a String, not a Boolean.
 */
class AuthStatusResponse(
    @SerializedName("schemaVersion") val schemaVersion: String,
    @SerializedName("status") val status: String,
    @SerializedName("errorcode") val errorCode: Int,
    @SerializedName("userLoggedInState") val userLoggedInState: String,
    @SerializedName("eventType") val eventType: String,
    @SerializedName("isSSOInformationAvailable") val isSsoInformationAvailable: String,
    @SerializedName("loginInformation") val loginInformation: LoginTimeRecord,
    @SerializedName("logOutInformation") val logOutInformation: UserLogoutInfo,
    @SerializedName("userInformation") val userInformation: UserInformation,
    @SerializedName("authenticationFactors") val authenticationFactors: EventConfig,
    @SerializedName("ssoInformation") val ssoInformation: SsoCredentials,
    @SerializedName("enrollmentInformation") val enrollmentInformation: EnrollmentInfo
)
