/*
 * Holds enrollment details as plain strings, each bound to a JSON key through @SerializedName, so
 * renaming a Kotlin property leaves its serialized key unchanged.
 */
package app.util

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these by reflection, so a key missing from the JSON can leave a non-null String
 * property holding null.
 */
class EnrollmentInfo (
    @SerializedName("enrollmentType") val enrollmentType: String,
    @SerializedName("enrollmentId") val enrollmentId: String,
    @SerializedName("securityTypes") val securityTypes: String,
    @SerializedName("validThrough") val validThrough: String,
    @SerializedName("storageType") val storageType: String,
    @SerializedName("enrollmentExpiryDate") val enrollmentExpiryDate: String,
    @SerializedName("enrollmentCreatedOn") val enrollmentCreatedOn: String,
    @SerializedName("enrollmentCreatedOnDeviceModel") val enrollmentCreatedOnDeviceModel: String,
    @SerializedName("enrollmentCreatedOnDeviceSerialNo") val enrollmentCreatedOnDeviceSerialNo: String,
)
