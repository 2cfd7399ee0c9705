/*
 * Holds an alarm timeout that Gson reads from the JSON key "alarm_timeout", defaulting to zero,
 * and renders it as text after a computed prefix.
 */
package com.zebra.mdna.dg.ui.models

import app.util.ALE
import app.util.fQr
import com.google.gson.annotations.SerializedName

data class SiteLocation(
    @SerializedName("alarm_timeout")
    val alarm_timeout: Int = 0
) {
    override fun toString(): String {
        // The prefix is built at runtime by ALE.vU from two shorts, each made by XOR-ing fQr.lr()
        // with a constant.
        var k = ALE.vU("", (fQr.lr() xor 0x5aa2).toShort(), (fQr.lr() xor 0x33db).toShort())
        // String plus Int appends the timeout as decimal digits, so a timeout of 30 ends the
        // result with "30".
        k += alarm_timeout
        return k
    }
}
