/*
 * Lets a BooleanArray be walked as a SimpleIterable of Boolean values.
 */
package app.util

class BooleanArrayIterable(val values: BooleanArray) : SimpleIterable<Boolean> {
    override fun iterator(): Iterator<Boolean> {
        return ArrayIterators2.booleanIterator(values)
    }
}
