/*
 * Turns a Java Enumeration into a Kotlin Iterator via the standard extension.
 */
package app.util

open class EnumerationAdapter {
    companion object {
        @JvmStatic
        fun <T> adapt(enumeration: java.util.Enumeration<T>): Iterator<T> = enumeration.iterator()
    }
}
