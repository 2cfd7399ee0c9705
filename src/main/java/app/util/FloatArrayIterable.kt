/*
 * Exposes a FloatArray as an Iterable<Float> by handing out the array's own iterator.
 */
package app.util

class FloatArrayIterable(
    @JvmField val values: FloatArray
) : Iterable<Float> {

    override fun iterator(): Iterator<Float> {
        return values.iterator()
    }
}
