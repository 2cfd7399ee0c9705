/*
 * Separates a live segment from the closed marker. isFailure checks identity against the marker,
 * and unbox throws an error when it holds the marker.
 */
package app.util

/** Wraps either a [LinkedSegment] or the closed marker from [SegmentMarkers]. */
@JvmInline
value class ValueBox<S : LinkedSegment<S>>(private val value: Any?) {
  val isFailure: Boolean
    get() = value === SegmentMarkers.closed()

  @Suppress("UNCHECKED_CAST")
  val unbox: S
    get() {
      // The comparison is by identity, so only the exact marker object counts as closed.
      if (value === SegmentMarkers.closed()) {
        error(LiteralShift.decodeText("", (SeedSource.value() xor 0xffffdfc3.toInt()).toShort()))
      }
      return value as S
    }

  override fun toString(): String {
    val key = (OffsetSource.value() xor 0x5800).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasMore()) {
      val code = reader.nextCode()
      val codec = GlyphCodec.forCode(code)
      val decoded = codec.decode(code)
      val table = ShortTable.table
      // Each position adds a decoded code point to a table entry, picked by index modulo table
      // size, xored with twice key plus the index.
      codes[count] = codec.encode((table[count % table.size].toInt() xor (key + key + count)) + decoded)
      count++
    }
    return String(codes, 0, count) + value + ')'
  }
}
