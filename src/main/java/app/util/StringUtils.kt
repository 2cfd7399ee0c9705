package app.util

object StringUtils {
    @JvmStatic
    fun charIterator(sequence: CharSequence): Iterator<Char> = sequence.iterator()
}
