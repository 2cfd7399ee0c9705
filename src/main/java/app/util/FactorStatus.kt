package app.util

import com.google.gson.annotations.SerializedName

/**
 * A factor together with its type and status.
 */
data class FactorStatus(
        @SerializedName("factor") val factor: String,
        @SerializedName("factorType") val factorType: String,
        @SerializedName("status") val status: String
)
