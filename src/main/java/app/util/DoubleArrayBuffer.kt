package app.util

/** Collects double values and copies them out as a [DoubleArray]. */
class DoubleArrayBuffer(initialCapacity: Int) :
  PrimitiveArrayBuffer<DoubleArray>(initialCapacity) {
  @JvmField
  val values = DoubleArray(initialCapacity)

  override fun sizeOf(ds: DoubleArray): Int = ds.size

  fun add(d: Double) {
    val index = readPosition()
    writePosition(index + 1)
    values[index] = d
  }

  fun toArray(): DoubleArray = fill(values, DoubleArray(totalSize()))
}
