/*
 * Holds event configuration read by Gson, where each property is filled from the JSON key named in
 * its annotation.
 */
package app.util

import com.google.gson.annotations.SerializedName

/**
 * Each of the four factor lists has its own element type, and the three strings keep the type and
 * version values.
 */
data class EventConfig(
    @SerializedName("adminByPassFactors")
    val adminByPassFactors: List<FactorStatus3>,
    @SerializedName("alternateFactors")
    val alternateFactors: List<FactorStatus4>,
    @SerializedName("factors")
    val factors: List<FactorStatus2>,
    @SerializedName("legacyFactors")
    val legacyFactors: List<FactorStatus>,
    @SerializedName("eventType")
    val eventType: String,
    @SerializedName("lockScreenEventType")
    val lockScreenEventType: String,
    @SerializedName("schemaVersion")
    val schemaVersion: String
)
