package app.util

/** The blank-line check of [PrefixAppender] (the indent of a text's lines): true when the line is blank. */
object TextChecks {
    @JvmStatic
    fun test(line: CharSequence): Boolean = line.isBlank()
}
