/*
 * Adds Flow2 operators. drop and take check their count, and they, takeWhile and dropWhile each
 * wrap the source in a dedicated flow class. collectWhile collects through a PredicateCollector
 * and hands any CollectionAbortedException to reclaimAndThrow, and transformWhile builds a new
 * flow on top of collectWhile.
 */
package app.util

// Emits the value and then stops the collection that is in progress.
public suspend fun <T> invokeCollect(collector: FlowCollector2<in T>, value: T): Nothing {
  collector.safeEmit(value)
  // Throwing instead of returning ends the surrounding collect, and the exception carries this
  // collector.
  throw CollectionAbortedException(collector)
}

public fun <T> Flow2<T>.drop(count: Int): Flow2<T> {
  require(count >= 0, { TextCipher.decode("", (MaskSource.value() xor 0xba6).toShort()) + count })
  return DropFlow<T>(this, count)
}

public fun <T> Flow2<T>.take(count: Int): Flow2<T> {
  // Unlike drop, zero is rejected here: take(0) throws IllegalArgumentException, while drop(0)
  // passes its check.
  require(count > 0, {
    LabelCipher.decode("", (SaltSource.value() xor 0xffffa185.toInt()).toShort()) + count +
        NameCipher.decode("", (NonceSource.value() xor 0xfffff8f0.toInt()).toShort())
  })
  return TakeFlow<T>(this, count)
}

public fun <T> Flow2<T>.takeWhile(predicate: suspend (T) -> Boolean): Flow2<T> {
  return TakeWhileFlow<T>(this, predicate)
}

public fun <T> Flow2<T>.dropWhile(predicate: suspend (T) -> Boolean): Flow2<T> {
  return DropWhileFlow<T>(this, predicate)
}

public fun <T, R> Flow2<T>.transformWhile(transform: suspend FlowCollector2<R>.(T) -> Boolean): Flow2<R> {
  return FlowBuilders.flow {
    this@transformWhile.collectWhile { value -> transform(value) }
  }
}

public suspend inline fun <T> Flow2<T>.collectWhile(noinline predicate: suspend (T) -> Boolean): Unit {
  val collector = PredicateCollector(predicate)
  try {
    this.collect(collector)
  } catch (e: CollectionAbortedException) {
    e.reclaimAndThrow(collector)
  }
}
