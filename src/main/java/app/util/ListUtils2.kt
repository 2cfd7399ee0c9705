package app.util

/** Index checks of the indexed collection views. */
object ListUtils2 {
    /** An index counted past [Int.MAX_VALUE]. */
    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException()
}
