package app.util

/** A property as its delegates see it: its name, its getter, its value. */
interface PropertyValue<out V> : kotlin.reflect.KProperty<V>
