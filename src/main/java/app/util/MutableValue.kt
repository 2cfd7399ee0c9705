package app.util

public interface MutableValue<V> : ValueReadable<V>, ValueWritable<V> {
    /**
     * Sets the value.
     */
    public fun set(value: V)

    /**
     * This [ValueConsumer] instance.
     */
    public val valueFlow: ValueConsumer<V>
}
