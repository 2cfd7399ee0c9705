package app.util

/** The value of a lazy slot that was not computed yet. */
class UninitializedValue private constructor() {
    companion object {
        @JvmField
        val INSTANCE = UninitializedValue()
    }
}
