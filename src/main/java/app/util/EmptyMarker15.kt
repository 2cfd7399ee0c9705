/*
 * Serializable singleton whose readResolve returns the one instance again after deserialization.
 */
package app.util

import java.io.Serializable

object EmptyMarker15 : Serializable {

    const val serialVersionUID: Long = 0L

    private fun readResolve(): Any = EmptyMarker15
}
