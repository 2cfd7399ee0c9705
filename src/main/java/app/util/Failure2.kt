/*
 * Failure result holding an optional Throwable; two failures are equal exactly when their causes
 * are equal.
 */
package app.util

class Failure2(val cause: Throwable?) : ResultBase() {
    override fun equals(other: Any?): Boolean {
        return other is Failure2 && cause == other.cause
    }

    /**
     * A null cause hashes to 0, which keeps hashCode consistent with equals: two null-cause
     * failures are equal.
     */
    override fun hashCode(): Int {
        return cause?.hashCode() ?: 0
    }

    override fun toString(): String {
        // A decoded prefix followed by the cause's string form, or null when there is no cause.
        return LegacyUtils2.decodeString(
            "",
            (MedianFilter.value() xor 0xFFFFCB5F.toInt()).toShort(),
            (MedianFilter.value() xor 0xFFFFD4A0.toInt()).toShort()
        ) +
            cause +
            ""
    }
}
