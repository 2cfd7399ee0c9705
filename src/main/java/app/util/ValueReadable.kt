package app.util

/** A property of no receiver that can be read: Kotlin's own reflection type, under the name [MutableValue] extends. */
typealias ValueReadable<V> = kotlin.reflect.KProperty0<V>

/** A property that can be written through its setter: Kotlin's own reflection type, under [MutableValue]'s name for it. */
typealias ValueWritable<V> = kotlin.reflect.KMutableProperty<V>
