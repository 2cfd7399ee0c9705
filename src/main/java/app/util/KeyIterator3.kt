/*
 * Iterates over only the keys of a map entry iterator. remove always throws
 * UnsupportedOperationException, so the map cannot be changed through it.
 */
package app.util

class KeyIterator3<K, V>(@JvmField val iterator: Iterator<Map.Entry<K, V>>) :
  Iterator<K>,
  RandomAccessCollection {
  override fun hasNext(): Boolean = iterator.hasNext()

  override fun next(): K = iterator.next().key

  fun remove() {
      throw UnsupportedOperationException(
          LiteralRotor.decode("", (MaskSource.value() xor 0x4dc2).toShort())
      )
  }
}
