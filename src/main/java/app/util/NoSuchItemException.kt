/*
 * A NoSuchElementException subtype that passes an optional message through and adds no behaviour.
 */
package app.util

class NoSuchItemException(message: String?) : NoSuchElementException(message) {
}
