/*
 * Records other as suppressed in receiver, skipping the self-reference that
 * Throwable.addSuppressed rejects.
 */
package app.util

object ThrowableUtil {
    @JvmStatic
    fun addSuppressed(receiver: Throwable, other: Throwable) {
        if (receiver !== other) receiver.addSuppressed(other)
    }
}
