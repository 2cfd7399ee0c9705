/*
 * Immutable Gson-mapped record of a factor, its type and its status string.
 */
package app.util

import com.google.gson.annotations.SerializedName

data class FactorStatus3(
    @SerializedName("factor")
    val factor: String,
    @SerializedName("factorType")
    val factorType: String,
    @SerializedName("status")
    val status: String
)
