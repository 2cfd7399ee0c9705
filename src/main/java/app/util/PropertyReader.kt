package app.util

/** A delegate that gives the value of a read-only property for its owner. */
interface PropertyReader<in T, out V> {
    fun getValue(thisRef: T, property: PropertyValue<*>): V
}
