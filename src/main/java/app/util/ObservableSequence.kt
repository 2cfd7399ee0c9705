package app.util

/** The scope of a channel-producing flow's block: the block sends its values into [toFlowIterator]. */
typealias ObservableSequence<E> = kotlinx.coroutines.channels.ProducerScope<E>

/** The channel a producer's block sends into. */
fun <E> ObservableSequence<E>.toFlowIterator(): kotlinx.coroutines.channels.SendChannel<E> = channel
