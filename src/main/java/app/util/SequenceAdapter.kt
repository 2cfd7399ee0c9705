/*
 * Wraps a two-argument function as an iterable and builds each iterator from it through
 * SequenceIterators.
 */
package app.util

import kotlin.Function2

class SequenceAdapter<T>(@JvmField val sequence: Function2<*, *, *>) : SimpleIterable<T> {
  override fun iterator(): Iterator<T> =
      SequenceIterators.iteratorOf(sequence)
}
