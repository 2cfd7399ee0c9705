/*
 * Joins ResultChannel and SendableChannel, makes value writable and adds a sameValue comparison.
 */
package app.util

interface MutableValue2<T> : ResultChannel<T>, SendableChannel<T> {
    override var value: T

    fun sameValue(a: T, b: T): Boolean
}
