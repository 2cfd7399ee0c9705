/*
 * Contract for sending a single value to a named column.
 */
package app.util

interface InputSender {
    fun sendInput(column: String, value: String)
}
