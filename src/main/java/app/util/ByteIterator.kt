/*
 * Subclasses supply hasNext and nextByte; final next forwards to nextByte.
 */
package app.util

abstract class ByteIterator : Iterator<Byte> {
    final override fun next(): Byte {
        return nextByte()
    }

    abstract fun nextByte(): Byte
}
