/*
 * Wraps a ResultHolder2 delegate in a read-only property, with no behaviour.
 */
package app.util

class ValueHolder2(
    val delegate: ResultHolder2
)
