/*
 * Gson-mapped value holding three strings: factor, factorType and status. toString, hashCode and
 * equals are written out but use those three fields in the same order, keeping equal objects'
 * hashes equal.
 */
package app.util

import com.google.gson.annotations.SerializedName

data class FactorStatus2(
    @SerializedName("factor") val factor: String,
    @SerializedName("factorType") val factorType: String,
    @SerializedName("status") val status: String
) {
    override fun toString(): String {
        // Each field follows its own decoded label, in the order factor, factorType, status.
        return ShortKeyDecoder.unwrap("", (KeyBase.get() xor 0x5d27).toShort()) + factor +
            ShortKeyDecoder.unmask("", (KeyTwist.get() xor 0xffffe111.toInt()).toShort()) + factorType +
            SingleKeyDecoder.unmask("", (KeyAnchor.get() xor 0xffffc598.toInt()).toShort()) + status + ""
    }

    override fun hashCode(): Int {
        // The hash is (h(factor) * 31 + h(factorType)) * 31 + h(status). It uses the same three
        // fields that equals compares.
        var result = factor.hashCode()
        result = result * 31 + factorType.hashCode()
        return result * 31 + status.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A data class is final, so this type check accepts only FactorStatus2 instances.
        if (other !is FactorStatus2) return false

        if (factor != other.factor) return false
        if (factorType != other.factorType) return false
        if (status != other.status) return false

        return true
    }
}
