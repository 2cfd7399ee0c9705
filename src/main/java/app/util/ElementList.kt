/*
 * A Flow2 that can also return its elements as a List.
 */
package app.util

interface ElementList<T> : Flow2<T> {
    fun elements(): List<T>
}
