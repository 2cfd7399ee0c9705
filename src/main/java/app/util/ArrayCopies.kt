package app.util

object ArrayCopies {
    /** [values] as an array of Any?: itself when it is a vararg array of that type, else a copy. */
    @JvmStatic
    fun <T> copyToArrayOfAny(values: Array<out T>, isVarargs: Boolean): Array<out Any?> =
        if (isVarargs && values.javaClass == Array<Any?>::class.java) values
        else java.util.Arrays.copyOf(values, values.size, Array<Any?>::class.java)
}
