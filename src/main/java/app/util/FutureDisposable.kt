/*
 * Adapts a Future to Disposable, so disposing cancels the future without interrupting a task that
 * is already running.
 */
package app.util

import java.util.concurrent.Future
import kotlin.text.buildString

class FutureDisposable(@JvmField val future: Future<*>) : Disposable {
  override fun dispose() { future.cancel(false) }

  /**
   * Builds the label by decoding each code point of the literal. Each one is shifted down by a
   * ShiftSource key xored with its index. The future and a closing bracket are then appended.
   */
  override fun toString(): String {
    val key = (ShiftSource.value() xor 0xfffff42a.toInt()).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasMore()) {
      val code = reader.nextCode()
      val codec = GlyphCodec.forCode(code)
      codes[count] = codec.encode(codec.decode(code) - (key.toInt() xor count))
      count++
    }
    return buildString {
      append(String(codes, 0, count))
      append(future)
      append(']')
    }
  }
}
