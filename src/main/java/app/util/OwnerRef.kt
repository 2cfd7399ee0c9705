@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package app.util

/**
 * A job whose state a list step can check at the moment it adds a node (kotlinx's own job, active from the start
 * when [active] is true).
 */
open class OwnerRef(active: Boolean) : kotlinx.coroutines.JobSupport(active) {
    /** The job's state now: the step goes on only while it is still the one the caller saw. */
    fun currentOwner(): Any? = (this as kotlinx.coroutines.JobSupport).state
}
