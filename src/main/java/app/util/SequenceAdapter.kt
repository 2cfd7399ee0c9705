package app.util

class SequenceAdapter<T>(@JvmField val sequence: Function2<*, *, *>) : SimpleIterable<T> {
  override fun iterator(): Iterator<T> =
      SequenceIterators.iteratorOf(sequence)
}
