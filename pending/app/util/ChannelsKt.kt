/*
 * Builds channels backed by producer tasks. bufferedChannel wraps a block as both the producer
 * body and the completion handler, adds an error handler to a combined scope, and hands off to
 * openChannel. openChannel creates the channel, picks a lazy or eager producer task, attaches any
 * completion handler and starts the task. The task, not the bare channel, is what callers receive.
 */
package app.util

fun <E> bufferedChannel(
    block: BlockFunction<out E>,
    capacity: Int = 1,
    start: vZw = vZw.Lr
): Jhw<E> {
    val scope = ScopeFactory.combine(RootScope.INSTANCE, aZw.Qr())
    // The same block is passed twice, so it runs as the producer and is also notified when
    // production completes.
    return openChannel(
        ScopeFactory.combine(scope, ProduceErrorHandler(ErrorHandlerElement.KEY)),
        capacity = capacity,
        start = start,
        onCompletion = BlockCompletionHandler(block),
        block = BlockProducer(block, null)
    )
}

fun <E> openChannel(
    scope: nZw,
    context: mQw = EmptyContext.INSTANCE,
    capacity: Int = 1,
    start: vZw = vZw.Lr,
    onCompletion: TJw<in Throwable, Zvw>? = null,
    block: LJw<in ObservableSequence<in E>, in Continuation2<in Zvw>, out Any?>
): Jhw<E> {
    val newContext = ContextFactory.newContext(scope, context)
    val channel: Jhw<E> = ChannelBuilder.create(capacity)
    // Lazy starts defer running the block until the channel is first used.
    val producer: ProducerTask<E> = if (start.isLazy()) {
        LazyProducerTask(newContext, channel, block)
    } else {
        ProducerTask(newContext, channel, true)
    }
    if (onCompletion != null) {
        producer.onCompletion(onCompletion)
    }
    producer.start(start, producer, block)
    return producer
}
