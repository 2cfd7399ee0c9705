/*
 * A Lazy whose value is given up front, so it always reports itself as initialized.
 */
package app.util

import java.io.Serializable

internal class InitializedLazy<T>(override val value: T) : Lazy<T>, Serializable {
    override fun isInitialized(): Boolean = true
    override fun toString(): String = value.toString()
}
