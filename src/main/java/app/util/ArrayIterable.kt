/*
 * Wraps an array as a SimpleIterable whose iterator walks its elements in order.
 */
package app.util

class ArrayIterable(@JvmField val elements: Array<out Any?>) : SimpleIterable<Any?> {
  override fun iterator(): Iterator<Any?> = elements.iterator()
}
