package app.util

/** Compares two texts, optionally ignoring case; a missing text sorts first. */
object StringComparison {
    @JvmStatic
    fun compareStrings(first: String?, second: String?, ignoreCase: Boolean): Int = when {
        first == null -> if (second == null) 0 else -1
        second == null -> 1
        else -> first.compareTo(second, ignoreCase)
    }
}
