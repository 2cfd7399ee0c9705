/*
 * Converts any CharSequence to a String through a function object, with a shared instance in the
 * companion and arity 1 passed to the base.
 */
package app.util

class CharSequenceToString : ActivityBase<String>(1), Function1<CharSequence, String> {
    override fun invoke(charSequence: CharSequence): String {
        return charSequence.toString()
    }

    companion object {
        @JvmField
        val instance: CharSequenceToString = CharSequenceToString()
    }
}
