package app.util

interface MutableValue2<T> : ValueHolder<T>, SendableChannel<T> {
    override var value: T

    fun sameValue(a: T, b: T): Boolean
}
