package app.util

/** The channel into which each source of a combined flow sends its values, tagged with the source's index. */
typealias FlowBody = kotlinx.coroutines.channels.SendChannel<IndexedValue2<Any?>>

/** Hands [update] to the combining loop, waiting while the channel is full. */
suspend fun FlowBody.collect(update: IndexedValue2<Any?>) = send(update)
