package app.util

/** Stands in a collector's slot for "no value yet", as a collected value may itself be null. */
object NullSurrogate {
    @JvmField
    val INSTANCE: Any = Any()
}
