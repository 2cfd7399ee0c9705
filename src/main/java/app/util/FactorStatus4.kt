/*
 * Gson-mapped record of one factor's name, type and status, all declared as non-null strings.
 */
package app.util

import com.google.gson.annotations.SerializedName

data class FactorStatus4(

    @SerializedName("factor")
    val factor: String,

    @SerializedName("factorType")
    val factorType: String,

    @SerializedName("status")
    val status: String

    )
