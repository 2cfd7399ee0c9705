package app.util

/** Index helpers over a text. */
object StringContains {
    /** The index of the text's last character, -1 when it is empty. */
    @JvmStatic
    fun lastIndex(text: CharSequence): Int = text.length - 1
}
