package app.util

public interface ValueProcessor<T, V> : PropertyReader<T, V> {
    /**
     * Stores [value] for [property] of [thisRef].
     */
    public fun emit(thisRef: T, property: PropertyValue<*>, value: V)

    override fun getValue(thisRef: T, property: PropertyValue<*>): V
}
