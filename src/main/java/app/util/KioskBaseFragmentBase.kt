package app.util

/** The base KioskBaseFragment extends; its int range helpers are the ones MatchIterator calls. */
open class KioskBaseFragmentBase {
    companion object {
        /** The value held within [min, max]. */
        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

        /** The span from start up to, not including, end. */
        @JvmStatic
        fun rangeUntil(start: Int, end: Int): IntSpan = IntSpan(start, end - 1)
    }
}
