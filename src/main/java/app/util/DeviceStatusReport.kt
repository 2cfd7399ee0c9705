/*
 * Holds a device status summary read from JSON with Gson: a message, status and data string plus
 * counts of devices in each state.
 */
package app.util

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and starts as null, so a key missing from the JSON leaves that
 * property null rather than zero.
 */
class DeviceStatusReport {
    @SerializedName("message")
    var message: String? = null

    @SerializedName("idle")
    var idle: Int? = null

    @SerializedName("charging")
    var charging: Int? = null

    @SerializedName("toBeFound")
    var toBeFound: Int? = null

    @SerializedName("data")
    var data: String? = null

    @SerializedName("beingFound")
    var beingFound: Int? = null

    @SerializedName("notFound")
    var notFound: Int? = null

    @SerializedName("decommissioned")
    var decommissioned: Int? = null

    @SerializedName("found")
    var found: Int? = null

    @SerializedName("checkedOut")
    var checkedOut: Int? = null

    @SerializedName("notConnected")
    var notConnected: Int? = null

    @SerializedName("active")
    var active: Int? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("notCharging")
    var notCharging: Int? = null

    @SerializedName("totalTracked")
    var totalTracked: Int? = null

    @SerializedName("atRisk")
    var atRisk: Int? = null

    @SerializedName("lowBattery")
    var lowBattery: Int? = null

    @SerializedName("neverConnected")
    var neverConnected: Int? = null}
