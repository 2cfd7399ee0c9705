package app.util

import java.math.BigDecimal
import java.math.BigInteger
import java.util.Comparator
import java.util.SortedSet
import java.util.TreeSet
import kotlin.ReplaceWith

/**
 * Returns the `index`-th character of the char sequence,
 * or throws an [IndexOutOfBoundsException] if the [index] is out of bounds of this char sequence.
 * If the char sequence is a [String], this function has the same behavior as [String.get].
 */
fun CharSequence.charAt(index: Int): Char {
    return this.get(index)
}

/** Returns a [SortedSet] of all chars in the char sequence. */
fun CharSequence.toSortedCharSet(): SortedSet<Char> {
    return toCollection(TreeSet<Char>())
}

/**
 * Returns the largest character or `null` if there are no characters in this char sequence.
 */

@Deprecated("Use maxOrNull instead.", ReplaceWith("this.maxOrNull()"))

fun CharSequence.maxChar(): Char? {
    return maxOrNull()
}

/**
 * Returns the first character yielding the largest value of the given function or `null` if there are no characters in this char sequence.
 */

@Deprecated("Use maxByOrNull instead.", ReplaceWith("this.maxByOrNull(selector)"))
fun <R : Comparable<R>> CharSequence.maxCharBy(selector: (Char) -> R): Char? {
    if (isEmpty()) return null
    var maxElem = this[0]
    val lastIndex = this.lastIndex
    if (lastIndex == 0) return maxElem
    var maxValue = selector(maxElem)
    for (i in 1..lastIndex) {
        val e = this[i]
        val v = selector(e)
        if (maxValue.compareTo(v) < 0) {
            maxElem = e
            maxValue = v
        }
    }
    return maxElem
}

/**
 * Returns the first character having the largest value according to the provided [comparator] or `null` if there are no characters in this char sequence.
 */

@Deprecated("Use maxWithOrNull instead.", ReplaceWith("this.maxWithOrNull(comparator)"))
fun CharSequence.maxCharWith(comparator: Comparator<in Char>): Char? {
    return maxWithOrNull(comparator)
}

/**
 * Returns the smallest character or `null` if there are no characters in this char sequence.
 */

@Deprecated("Use minOrNull instead.", ReplaceWith("this.minOrNull()"))
fun CharSequence.minChar(): Char? {
    return minOrNull()
}

/**
 * Returns the first character yielding the smallest value of the given function or `null` if there are no characters in this char sequence.
 */

@Deprecated("Use minByOrNull instead.", ReplaceWith("this.minByOrNull(selector)"))
fun <R : Comparable<R>> CharSequence.minCharBy(selector: (Char) -> R): Char? {
    if (isEmpty()) return null
    var minElem = this[0]
    val lastIndex = this.lastIndex
    if (lastIndex == 0) return minElem
    var minValue = selector(minElem)
    for (i in 1..lastIndex) {
        val e = this[i]
        val v = selector(e)
        if (minValue.compareTo(v) > 0) {
            minElem = e
            minValue = v
        }
    }
    return minElem
}

/**
 * Returns the first character having the smallest value according to the provided [comparator] or `null` if there are no characters in this char sequence.
 */

@Deprecated("Use minWithOrNull instead.", ReplaceWith("this.minWithOrNull(comparator)"))
fun CharSequence.minCharWith(comparator: Comparator<in Char>): Char? {
    return minWithOrNull(comparator)
}

/**
 * Returns the sum of all values produced by [selector] function applied to each element in the original char sequence.
 */


public inline fun CharSequence.sumOfDecimal(selector: (Char) -> BigDecimal): BigDecimal {
    var sum: BigDecimal = BigDecimal.valueOf(0)
    for (element in this) {
        sum += selector(element)
    }
    return sum
}



public inline fun CharSequence.sumOfBigInteger(selector: (Char) -> BigInteger): BigInteger {
    var sum: BigInteger = BigInteger.valueOf(0)
    for (element in this) {
        sum += selector(element)
    }
    return sum
}
